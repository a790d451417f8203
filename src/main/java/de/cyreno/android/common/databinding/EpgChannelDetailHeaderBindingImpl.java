/*
 * Binds a nullable header string to a container and its text view, showing the container only
 * while the string is not null. setHeaderText stores the string, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the same lock and writes both
 * views. Both views come from binding tags, so no id table is used.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.cyreno.android.common.BR;

public class EpgChannelDetailHeaderBindingImpl extends EpgChannelDetailHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * 0x1 marks a headerText change and 0x2 a full invalidation; the -1L start value is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout headerContainer;
    @NonNull
    private final android.widget.TextView headerTextView;

    public EpgChannelDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root container and 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EpgChannelDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.headerContainer = (android.widget.FrameLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.headerTextView = (android.widget.TextView) bindings[1];
        this.headerTextView.setTag(null);
        setRootTag(root);
        // Runs a first bind, so the header starts hidden while no text has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 alone makes executeBindings rewrite both views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, because this layout declares no further variable.
        if (BR.headerText == variableId) {
            setHeaderText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderText(@Nullable java.lang.String HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized (this) {
            // Set under the lock that executeBindings holds while taking and clearing the mask, so
            // the change is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.headerText are told about the change before the rebind request.
        notifyPropertyChanged(BR.headerText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together; a setter that runs afterwards triggers another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String headerText = mHeaderText;
        int headerTextIsNull1Visibility = 0;
        boolean headerTextIsNull = false;

        // 0x3 covers the headerText bit and the invalidate-all bit, so either one recomputes the
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            // read headerText == null
            headerTextIsNull = (headerText) == (null);

            if ((dirtyFlags & 0x3L) != 0) {
                if (headerTextIsNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // hide the header while there is no text
            headerTextIsNull1Visibility = ((headerTextIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: an empty string is not null, so the container stays VISIBLE with empty text,
        // and only null gives GONE. The text view is written even while the container is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            this.headerContainer.setVisibility(headerTextIsNull1Visibility);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.headerTextView, headerText);
        }
    }
}
