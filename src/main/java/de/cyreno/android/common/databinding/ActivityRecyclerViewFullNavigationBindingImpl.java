/*
 * Binds a list page made of a LinearLayout root, a message TextView, a toolbar, a loading UI and a
 * RecyclerView. The empty flag controls the message view's visibility and emptyMessage controls
 * its text. The setters mark bits 0x1 and 0x2 respectively and request a rebind. executeBindings
 * applies only the updates whose bit, or the full-invalidation bit 0x4 set by invalidateAll, is
 * present.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityRecyclerViewFullNavigationBindingImpl extends ActivityRecyclerViewFullNavigationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The views at slots 2 to 4 receive no values, so they are looked up by id. The message
        // view at slot 1 is found by its binding tag.
        sViewsWithIds.put(de.cyreno.android.common.R.id.toolbar, 2);
        sViewsWithIds.put(de.cyreno.android.common.R.id.loadingUi, 3);
        sViewsWithIds.put(de.cyreno.android.common.R.id.list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRecyclerViewFullNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has five slots: root, message, toolbar, loading UI and list, in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRecyclerViewFullNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (de.cyreno.android.common.ui.data.LoadingUI) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 matches both masks in executeBindings, so the first pass sets both
                // the text and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.empty == variableId) {
            // A null Boolean is unboxed to false by safeUnbox rather than throwing a
            // NullPointerException.
            setEmpty(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.emptyMessage == variableId) {
            setEmptyMessage((String) variable);
        }
        else {
            // Unknown ids leave every value alone and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmpty(boolean Empty) {
        this.mEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }

    public void setEmptyMessage(@Nullable String EmptyMessage) {
        this.mEmptyMessage = EmptyMessage;
        synchronized(this) {
            // Distinct bits let executeBindings tell a message change from a flag change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.emptyMessage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the flags are cleared. A setter racing with this pass sets its
        // bit again, so the change is applied on the next pass.
        boolean empty = mEmpty;
        String emptyMessage = mEmptyMessage;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView1, emptyMessage);
        }
        // Example: after only setEmptyMessage("x"), the flags are 0x2. Since 0x2 & 0x6 is 2, the
        // text is set, and since 0x2 & 0x5 is 0, the visibility is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.mboundView1, empty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): emptyMessage
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
