package de.cyreno.android.common.ads.mobile.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.cyreno.android.common.ui.recycler_view.FrameWrapperViewHolder;
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem;

import java8.util.Optional;
import java8.util.function.Supplier;

/**
 * Ad slot view holder that refills its slot once per invalidation cycle instead of on every bind.
 */
public class AdsAdapterItemViewHolder extends FrameWrapperViewHolder {
    private final AdsAdapter.Callback adsCallback;
    private final Supplier<Integer> adsInvalidationCounter;
    private boolean isBound = false;
    private int adCycle;

    /**
     * View holder for an ad slot, filled again only after the invalidation counter changed.
     *
     * @param wrapper                Wrapper for view.
     * @param adsCallback            Adapter's ad callback.
     * @param adsInvalidationCounter Counter whose change makes the slot get filled again.
     */
    public AdsAdapterItemViewHolder(@NonNull ViewGroup wrapper, AdsAdapter.Callback adsCallback, Supplier<Integer> adsInvalidationCounter) {
        super(wrapper, false);

        this.adsCallback = adsCallback;
        this.adsInvalidationCounter = adsInvalidationCounter;
        // The current counter is captured so a first bind fills, and later binds refill only after
        // the counter moves.
        this.adCycle = adsInvalidationCounter.get();
    }

    @Override
    public void onBind(@NonNull RecyclerViewItem item) {
        // Skips refilling when already bound in the same cycle; a null callback never fills.
        Optional.ofNullable(adsCallback)
                .filter(it -> !(isBound && adCycle == adsInvalidationCounter.get()))
                .ifPresent(it -> {
                    // The cycle is recorded before filling so this bind counts as the current
                    // cycle.
                    this.adCycle = adsInvalidationCounter.get();
                    it.fillAdSlot(getWrapper());
                    this.isBound = true;
                });
    }
}
