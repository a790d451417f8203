/*
 * Fills a card from one NativeAdData object: main and badge images through loadImage, and title,
 * description and call-to-action text through setText. The call-to-action text goes onto the
 * clickTarget button. Views arrive in an eight-slot array; slots 0 to 4 stay here and slots 5 to 7
 * go to the parent NativeAdEpgBinding. mDirtyFlags links the setter and the binding pass. setData
 * or invalidateAll raise a bit and request a rebind, and executeBindings consumes the bits and
 * rebinds every view.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class NativeAdEpgBindingSw600dpImpl extends NativeAdEpgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without a binding expression are listed here, by resource id, at slots 6 and
        // 7, after the six bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyreno.android.common.R.id.imageContainer, 6);
        sViewsWithIds.put(de.cyreno.android.common.R.id.channelIcon, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NativeAdEpgBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree and returns an array of 8 views, one per slot, which
        // the private constructor then indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NativeAdEpgBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clears the tag that mapBindings read to place this view in its slot; each bound view
        // below gets the same treatment.
        this.clickTarget.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2. Since 0x2 & 0x3 is nonzero, the
                // first pass binds all five views even while mData is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, 0x2 from the constructor or 0x1 from setData, means a rebind has
            // not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((de.cyreno.android.common.ads.mobile.native_ads.NativeAdData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable de.cyreno.android.common.ads.mobile.native_ads.NativeAdData Data) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees bit
        // 0x1 also reads this value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            // Read and reset under the same lock. A setData during this pass sets a new bit and
            // schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.common.ads.mobile.native_ads.NativeAdData data = mData;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView1, data != null ? data.getMainImageSrc() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView2, data != null ? data.getBadgeImageSrc() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView3, data != null ? data.getTitle() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView4, data != null ? data.getDescription() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.clickTarget, data != null ? data.getCta() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
