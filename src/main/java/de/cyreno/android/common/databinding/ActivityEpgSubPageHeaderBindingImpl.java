/*
 * Binds one String, the header image, to the ImageView inside a FrameLayout root. setHeaderImage
 * stores the value, marks bit 0x1 dirty and schedules a rebind. executeBindings later takes and
 * clears the mask and, if the image bit or the catch-all bit 0x2 is set, passes the string to
 * CustomBindingAdapter.loadImage. Both views are found through their binding tags, since no id
 * table is used.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityEpgSubPageHeaderBindingImpl extends ActivityEpgSubPageHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because both views carry binding tags, so mapBindings needs no id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityEpgSubPageHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the FrameLayout root, 1 is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityEpgSubPageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all, and executeBindings tests with 0x3, so this alone
                // makes the image load again.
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
        // Only BR.headerImage is accepted; a value of another type fails the String cast with a
        // ClassCastException.
        if (BR.headerImage == variableId) {
            setHeaderImage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderImage(@Nullable String HeaderImage) {
        this.mHeaderImage = HeaderImage;
        synchronized(this) {
            // The OR keeps any other pending bit, so several changes before the next pass are
            // handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerImage);
        // Schedules executeBindings. The field is read there, so only the latest of several quick
        // calls reaches the view.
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
        // Read after the mask is taken; a null string is passed straight on to loadImage. For
        // example, after setHeaderImage the mask is 0x1, 0x1 & 0x3 is nonzero, and loadImage runs
        // with the new value.
        String headerImage = mHeaderImage;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView1, headerImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerImage
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
