package de.cyreno.android.common.ads.mobile.ui;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

public interface AdsAdapter {
    /**
     * Set callback.
     *
     * @param adsCallback Ads callback, can be null.
     */
    void setAdsCallback(@Nullable Callback adsCallback);

    void removeAdSlots();

    /**
     * interval is the distance between ad slots; callers only pass positive values.
     */
    void requestAdSlots(int interval);

    interface Callback {
        void notifyDataSetChanged();

        void fillAdSlot(ViewGroup wrapper);
    }
}
