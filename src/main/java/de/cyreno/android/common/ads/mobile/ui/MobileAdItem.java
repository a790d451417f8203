package de.cyreno.android.common.ads.mobile.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.decoration.BannerAdDecoration;
import de.cyreno.android.common.ads.mobile.native_ads.NativeAdRenderer;
import de.cyreno.android.common.databinding.ListItemBannerBinding;
import de.cyreno.android.common.ui.recycler_view.BindingViewHolderFactory;
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem;

/**
 * List item of a banner placement inserted by the MobileAdDelegate: an AdMediationLayout that
 * loads the ads of the placement, with the video banner decoration applied to video ads.
 */
public class MobileAdItem implements RecyclerViewItem<MobileAdItem.ViewFactory> {

    @NonNull
    private final String placementId;
    private final int viewType;
    @Nullable
    private final BannerAdDecoration videoBannerDecoration;

    public MobileAdItem(@NonNull String placementId, int viewType, @Nullable NativeAdRenderer nativeAdRenderer, @Nullable BannerAdDecoration videoBannerDecoration) {
        this.placementId = placementId;
        // Items sharing a view type have their holders reused by the list, so each such item must
        // be bindable by this ViewFactory.
        this.viewType = viewType;
        this.videoBannerDecoration = videoBannerDecoration;
    }

    @NonNull
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public ViewFactory getViewHolderFactory() {
        // A new factory on every call; every MobileAdItem inflates list_item_banner.
        return new ViewFactory();
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    static class ViewFactory extends BindingViewHolderFactory<ListItemBannerBinding, MobileAdItem> {
        ViewFactory() {
            super(R.layout.list_item_banner, MobileAdItem.class, (binding, item) -> {
                // The decoration is set before the placement, so the first ads loaded for the
                // placement are already decorated.
                ((AdMediationLayout) binding.getRoot()).setVideoBannerDecoration(item.videoBannerDecoration);
                // mediationId is the layout variable that hands the placement to the
                // AdMediationLayout.
                binding.setVariable(BR.mediationId, item.placementId);
            });
        }
    }
}
