package de.cyreno.android.common.ads.mobile.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.decoration.BannerAdDecoration;
import de.cyreno.android.common.ads.mobile.native_ads.NativeAdRenderer;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil;
import de.cyreno.android.common.helper.deferred.SuccessDeferred;
import de.cyreno.android.common.helper.deferred.SuccessPromise;
import de.cyreno.android.common.ui.recycler_view.HeterogeneousArrayRecyclerViewAdapter;
import de.cyreno.android.common.ui.recycler_view.ItemAdapter;
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedRecyclerViewAdapter;

import java.util.HashSet;
import java.util.Set;

import org.jdeferred.DoneCallback;

/**
 * Inserts ad items into a RecyclerView at intervals computed from its visible height, following
 * the ad config.
 */
public class MobileAdDelegate
        implements AdConfigLifecycleDelegate.Callback {
    // Cached elements
    Context context;

    // Debug ids
    DebugOverrideUtil debugOverrideUtil;

    // Delegate/callbacks
    private AdConfigLifecycleDelegate adConfigDelegate;
    private Callback callback;

    // View dependencies
    private RecyclerView recyclerView;

    // Internal references
    private Set<RecyclerViewItem> addedMobileAdItems;

    // State/data
    private int firstMobilePosition;
    /**
     * Zero until the first interval calculation finishes.
     */
    private int mobileAdInterval = 0;
    private boolean adPlacementsAdded;
    /**
     * Prevents a second calculation while one is waiting for layout.
     */
    private boolean adsLoading;

    // Customizable elements
    @Nullable
    private NativeAdRenderer nativeAdRenderer;
    @Nullable
    private BannerAdDecoration videoBannerDecoration;

    public MobileAdDelegate() {
    }

    void createAdConfigDelegate(AdConfigLifecycleDelegate adConfigDelegate) {
        this.adConfigDelegate = adConfigDelegate;
        adConfigDelegate.setCallback(this);
    }

    /**
     * Must run before placements are added, since ad items are collected here.
     */
    protected void init() {
        this.addedMobileAdItems = new HashSet<>();
    }

    /**
     * Must be called before loadAdPlacements; until then loading returns early.
     */
    public void configure(Callback callback, @NonNull RecyclerView recyclerView, int firstMobilePosition) {
        this.callback = callback;
        this.recyclerView = recyclerView;
        this.firstMobilePosition = firstMobilePosition;
    }

    /**
     * Define how native ads will get rendered.
     *
     * @param nativeAdRenderer How to render structured native ad data, passed to the created ad items.
     */
    public void setNativeAdRenderer(@Nullable NativeAdRenderer nativeAdRenderer) {
        this.nativeAdRenderer = nativeAdRenderer;
    }

    /**
     * Define how video banners will be decorated.
     *
     * @param videoBannerDecoration How to decorate the video banner, passed to the created ad items.
     */
    public void setVideoBannerDecoration(@Nullable BannerAdDecoration videoBannerDecoration) {
        this.videoBannerDecoration = videoBannerDecoration;
    }

    @Override
    public void onAdConfigChanged(boolean enabled) {
        if (enabled) {
            loadAdPlacements();
        } else {
            removeAdPlacements();
        }
    }

    public void loadAdPlacements() {
        // check preconditions
        if (recyclerView == null) {
            // Not configured yet, so nothing can be measured.
            return;
        }

        // already loading or disabled
        if (adsLoading || !adConfigDelegate.isAdsEnabled()) {
            return;
        }

        // enable loading status
        adsLoading = true;

        // calculate ad interval
        calculateAdInterval()
                .done(new DoneCallback<Integer>() {
                    @Override
                    public void onDone(Integer newAdInterval) {
                        // remove loading status
                        adsLoading = false;

                        // ads may have been disabled while waiting for layout
                        if (!adConfigDelegate.isAdsEnabled()) {
                            return;
                        }

                        // store interval in order to be accessible for utils
                        mobileAdInterval = newAdInterval;

                        // update first position and interval depending on layout manager
                        final AdPositionInfo adPositionInfo = adjustAdPositions();

                        // create adapter views
                        createPlacements(adPositionInfo);
                    }
                });
    }

    private SuccessPromise<Integer> calculateAdInterval() {
        final SuccessDeferred<Integer> dfd = new SuccessDeferred<>();
        // Returns -1 when the list is not laid out or the layout manager is not linear.
        final int adInterval = getAdInterval(recyclerView);
        if (adInterval == -1) {
            // if the list isn't laid out yet, wait for the layout
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // linear layout required
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        //  check if adapter is layouted
                        int adInterval = getAdInterval(recyclerView);
                        if (adInterval != -1) {
                            dfd.resolve(adInterval);
                            // remove observer
                            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    } else { // other layout managers: no interval can be measured
                        // Resolving -1 lets createPlacements skip adding ads.
                        dfd.resolve(-1);
                        // remove observer
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            dfd.resolve(adInterval);
        }

        return dfd.promise();
    }

    private int getAdInterval(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
            if (firstVisiblePos == RecyclerView.NO_POSITION) {
                // ignore, not layouted yet
                return -1;
            }
            // Items are assumed to be as tall as the first visible one.
            View firstItemView = linearLayoutManager.findViewByPosition(firstVisiblePos);
            int itemHeight = linearLayoutManager.getDecoratedMeasuredHeight(firstItemView);
            // Screens' worth of items plus one; for example height 1000 and item height 300 gives
            // ceil(3.33) + 1 = 5.
            return (int) Math.ceil((double) linearLayoutManager.getHeight() / itemHeight) + 1;
        } else {
            return -1;
        }
    }

    private void createPlacements(AdPositionInfo adPositionInfo) {
        Log.d("MobileAdDelegate", "createPlacements: called");


        // reset existing ads
        removeAdPlacements();

        // create grid layout span size lookup
        createGridSpanSizeLookup();

        // a non-positive interval would never advance past the items
        if (adPositionInfo.mobileInterval <= 0) {
            return;
        }

        // create new ads and consider layout manager
        for (int i = adPositionInfo.firstMobilePosition;
             i < recyclerView.getAdapter().getItemCount();
             i += adPositionInfo.mobileInterval) {
            RecyclerViewItem mobileAdItem = callback.createMobileAdItem(
                    i,
                    debugOverrideUtil.getAdPlacementId(R.string.ad_mediation_mobile_banner),
                    nativeAdRenderer,
                    videoBannerDecoration);
            // add item
            addAdapterItem(i, mobileAdItem);
            // collect items
            addedMobileAdItems.add(mobileAdItem);
        }

        // store status
        adPlacementsAdded = true;
    }

    private void removeAdPlacements() {
        // check existing ads
        if (!adPlacementsAdded) {
            return;
        }

        // remove existing ads
        for (RecyclerViewItem mobileAdItem : addedMobileAdItems) {
            removeAdapterItem(mobileAdItem);
        }
        addedMobileAdItems.clear();

        // store new status
        adPlacementsAdded = false;
    }

    /**
     * Adds a span size lookup letting ads fill a whole row to grid layouts with more than one span.
     */
    private void createGridSpanSizeLookup() {
        // create grid lookup in order to be able to fix item spans
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager
                && ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount() > 1
                && !(((GridLayoutManager) recyclerView.getLayoutManager()).getSpanSizeLookup() instanceof AdSpanSizeLookup)) {
            GridLayoutManager gridLayoutManager =
                    (GridLayoutManager) recyclerView.getLayoutManager();
            gridLayoutManager.setSpanSizeLookup(new AdSpanSizeLookup(gridLayoutManager));
        }
    }

    /**
     * Turns the raw interval into a step and start row, without changing the stored fields.
     */
    private AdPositionInfo adjustAdPositions() {

        AdPositionInfo adPositionInfo = new AdPositionInfo();

        // grid layout manager has other spec for intervals
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager
                && ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount() > 1) {
            int spanCount =
                    ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
            // adjust interval for grid layout
            // adjust position to be fill entire row
            adPositionInfo.firstMobilePosition =
                    adPositionInfo.firstMobilePosition - (adPositionInfo.firstMobilePosition % spanCount);
            // adjust interval to be split into rows
            int offset = adPositionInfo.mobileInterval % spanCount - 1;
            if (offset > 0) {
                // adjust offset down to match a complete row
                adPositionInfo.mobileInterval -= offset;
            } else if (offset < 0) {
                // adjust offset to match last row
                adPositionInfo.mobileInterval -= offset + spanCount;
            }
            // adjust interval by two rows
            adPositionInfo.mobileInterval += spanCount * 2;
        } else {
            // adjust initial interval by 1 for rendering first entry
            adPositionInfo.mobileInterval++;
        }
        return adPositionInfo;
    }

    private void addAdapterItem(int position, RecyclerViewItem mobileAdItem) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Sorted adapters take the item by its own ordering, so position is used only by the
        // heterogeneous adapter.
        if (adapter instanceof HeterogeneousArrayRecyclerViewAdapter) {
            ((HeterogeneousArrayRecyclerViewAdapter) adapter).addItem(position, mobileAdItem);
        }
        if (adapter instanceof SortedRecyclerViewAdapter && mobileAdItem instanceof SortedItem) {
            ((SortedRecyclerViewAdapter) adapter).addItem((SortedItem) mobileAdItem);
        }
    }

    private void removeAdapterItem(RecyclerViewItem mobileAdItem) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof ItemAdapter) {
            ((ItemAdapter) adapter).removeItem(mobileAdItem);
        } else {
            // Removal needs ItemAdapter; any other adapter throws.
            throw new RuntimeException("The RecyclerView adapter is incompatible with this delegate");
        }
    }

    public void onStart() {
        adConfigDelegate.onStart();
    }

    public void onResume() {
        adConfigDelegate.onResume();
    }

    public void onStop() {
        adConfigDelegate.onStop();
    }

    public void onDestroy() {
        Log.d("MobileAdDelegate", "destroy() called");
        // Only flags are reset; items already added stay in the adapter.
        adPlacementsAdded = false;
        adsLoading = false;
    }

    public static class DefaultCallback implements Callback {
        @Override
        public RecyclerViewItem createMobileAdItem(int position, String placementId, NativeAdRenderer nativeAdRenderer, BannerAdDecoration videoBannerDecoration) {
            return new MobileAdItem(placementId, R.id.view_type_default_mobile_ad, nativeAdRenderer, videoBannerDecoration);
        }
    }

    public interface Callback {
        RecyclerViewItem createMobileAdItem(int position, String placementId, NativeAdRenderer nativeAdRenderer, BannerAdDecoration videoBannerDecoration);
    }

    /**
     * Snapshot of the start position and interval taken when created.
     */
    private class AdPositionInfo {
        int firstMobilePosition = MobileAdDelegate.this.firstMobilePosition;
        int mobileInterval = mobileAdInterval;
    }

    private class AdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager.SpanSizeLookup wrappedLookup;
        private int spanCount;

        AdSpanSizeLookup(GridLayoutManager gridLayoutManager) {
            this.spanCount = gridLayoutManager.getSpanCount();
            this.wrappedLookup = gridLayoutManager.getSpanSizeLookup();
        }

        @Override
        public int getSpanSize(int position) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            final int itemViewType = adapter.getItemViewType(position);
            // Ads with the default ad view type fill the full row; other items keep the wrapped
            // span size.
            if (itemViewType == R.id.view_type_default_mobile_ad) {
                return spanCount;
            } else {
                return wrappedLookup.getSpanSize(position);
            }
        }
    }
}
