/*
 * Binds an optional click listener to the channel button of a layout that also holds a title, a
 * ViewPager and a CircleIndicator, which are only exposed and never bound. The setter stores the
 * listener, sets a dirty bit and requests a rebind. executeBindings then reads and clears the bits
 * under the object lock and applies the listener through one reused OnClickListenerImpl.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class ItemMyteamNextGamePagerBindingImpl extends ItemMyteamNextGamePagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 2 to 4 of the array that mapBindings returns; slot 0 is the
        // root, and slot 1, the channel button, is found through its binding tag.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.nextGamePager, 3);
        sViewsWithIds.put(R.id.circleIndicatorNextGame, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl onClickListenerImpl;

    public ItemMyteamNextGamePagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyteamNextGamePagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (me.relex.circleindicator.CircleIndicator) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.channelButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value is replaced by 0x2
        // before any binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x2 & 0x3 = 2, the first pass sets the button listener even if none was
                // ever supplied.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout; a value of the wrong type throws ClassCastException on the cast.
        if (BR.onTableLinkClickListener == variableId) {
            setOnTableLinkClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnTableLinkClickListener(@Nullable android.view.View.OnClickListener OnTableLinkClickListener) {
        this.mOnTableLinkClickListener = OnTableLinkClickListener;
        synchronized(this) {
            // Bit 0 records the change; views stay as they are until the requested rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onTableLinkClickListener);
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
            // The flags are copied and reset under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onTableLinkClickListener = mOnTableLinkClickListener;
        android.view.View.OnClickListener onTableLinkClickListenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null listener the local stays null, and the button's click listener is
                // removed below.
                if (onTableLinkClickListener != null) {
                    // read onTableLinkClickListener::onClick ( onClick )
                    if(onClickListenerImpl == null)
                        onClickListenerImpl = new OnClickListenerImpl();
                    onTableLinkClickListenerOnClickAndroidViewViewOnClickListener = onClickListenerImpl.setValue(onTableLinkClickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.channelButton.setOnClickListener(onTableLinkClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns this for a non-null value and null otherwise, so handing the result to
         * setOnClickListener clears the listener when there is none.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onTableLinkClickListener
        flag 1 (0x2L): null
        flag mapping end*/
}
