package de.cyreno.android.common.ads.mobile.ui;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java8.util.Optional;
import java8.util.function.Consumer;
import java8.util.function.Supplier;

/**
 * Asks the adapter for ad slots at the supplied interval and fills each slot through the placement
 * creator.
 */
public class AdsManager implements AdsAdapter.Callback {
    @Nullable
    private Supplier<Integer> adIntervalSupplier;

    @Nullable
    private AdsAdapter adsAdapter;

    @Nullable
    private Consumer<ViewGroup> adPlacementCreator;

    public void needsAds() {
        Log.d("AdsManager", "needsAds: ads requested");

        // get ads interval
        Optional.ofNullable(adIntervalSupplier)
                .map(Supplier::get)
                .filter(interval -> interval > 0)
                .ifPresentOrElse(
                        this::getAdSlots,
                        () -> Log.w("AdsManager", "needsAds: called without interval supplier")
                );
    }

    /**
     * Request ad slots from the adapter, which shall be filled with actual ads when the viewholders get bound to view.
     *
     * @param interval Interval of ad slots.
     */
    private void getAdSlots(int interval) {
        Log.d("AdsManager", "getAdSlots: requesting ad slots with an interval of " + interval);

        // get ad slots
        Optional.ofNullable(adsAdapter)
                .ifPresentOrElse(
                        adsAdapter -> adsAdapter.requestAdSlots(interval),
                        () -> Log.w("AdsManager", "getAdSlots: called without ads adapter")
                );
    }

    @Override
    public void fillAdSlot(ViewGroup parentView) {
        Log.d("AdsManager", "fillAdSlot: filling ad slot");
        // Without a placement creator the slot is left empty.
        Optional.ofNullable(adPlacementCreator)
                .ifPresent(it -> it.accept(parentView));
    }

    public void removeAds() {
        Log.d("AdsManager", "removeAds() called");

        // remove ad slots
        Optional.ofNullable(adsAdapter)
                .ifPresent(AdsAdapter::removeAdSlots);
    }

    @Override
    public void notifyDataSetChanged() {
        // Any adapter data change requests ad slots again with the current interval.
        needsAds();
    }

    /**
     * @param adsAdapter The new ads adapter, can be null.
     */
    public void setAdsAdapter(@Nullable AdsAdapter adsAdapter) {
        this.adsAdapter = adsAdapter;
        if (adsAdapter != null) {
            // Binding is two-way: the adapter reports back to this manager.
            adsAdapter.setAdsCallback(this);
        }
    }

    /**
     * Set how to get the interval between two ad slots.
     * Use null for disabling the ads manager.
     *
     * @param adIntervalSupplier How to get ads interval from the ads adapter or model.
     */
    public void setAdIntervalSupplier(@Nullable Supplier<Integer> adIntervalSupplier) {
        this.adIntervalSupplier = adIntervalSupplier;
    }

    public void setAdPlacementCreator(@Nullable Consumer<ViewGroup> adPlacementCreator) {
        this.adPlacementCreator = adPlacementCreator;
    }
}
