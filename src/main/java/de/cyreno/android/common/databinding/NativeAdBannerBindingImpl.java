/*
 * Binds a native ad banner. setData stores a NativeAdData and sets bit 0x1, and invalidateAll sets
 * 0x2. Either bit makes executeBindings read the title, cta, main image, badge image and badge
 * action URL from the data and hand them to CustomBindingAdapter for five child views. The
 * clickTarget button at slot 5 gets no binding in this class.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class NativeAdBannerBindingImpl extends NativeAdBannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // clickTarget has no binding expression and is registered by id at slot 5, the last of the
        // six slots that mapBindings fills.
        sViewsWithIds.put(R.id.clickTarget, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public NativeAdBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NativeAdBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the data is a plain field, and no observable slot exists.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so the first pass fills all
                // five views.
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
        if (BR.data == variableId) {
            // A value of another type throws ClassCastException; an unknown id returns false and
            // stores nothing.
            setData((de.cyreno.android.common.ads.mobile.native_ads.NativeAdData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter is not an override because the base class declares none; setVariable is the
     * other way in.
     */
    public void setData(@Nullable de.cyreno.android.common.ads.mobile.native_ads.NativeAdData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields exist, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.Object dataBadgeImageSrc = null;
        java.lang.String dataCta = null;
        java.lang.Object dataMainImageSrc = null;
        java.lang.String dataBadgeActionUrl = null;
        de.cyreno.android.common.ads.mobile.native_ads.NativeAdData data = mData;

        // 0x3 is the data bit 0x1 plus the full-invalidate bit 0x2. When data is null, all five
        // locals stay null, yet they are still passed to the adapters below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.badgeImageSrc
                    dataBadgeImageSrc = data.getBadgeImageSrc();
                    // read data.cta
                    dataCta = data.getCta();
                    // read data.mainImageSrc
                    dataMainImageSrc = data.getMainImageSrc();
                    // read data.badgeActionUrl
                    dataBadgeActionUrl = data.getBadgeActionUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 gets the main image, slots 2 and 3 get the cta and the title, and slot 4 gets
            // the badge image and URL.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView1, dataMainImageSrc);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView2, dataCta);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView3, dataTitle);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView4, dataBadgeImageSrc);
            // The same badge ImageView receives both the badge image and the action URL.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.externalUrl(this.mboundView4, dataBadgeActionUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
