package de.cyreno.android.common.epg.ui.adapter;

import android.content.Context;

/**
 * Creates a new adapter on each getInstance_ call and keeps the context; init_ sets nothing up.
 */
public final class EpgChannelAdapter_
        extends EpgChannelAdapter {

    private Context context_;

    private EpgChannelAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static EpgChannelAdapter_ getInstance_(Context context) {
        return new EpgChannelAdapter_(context);
    }

    private void init_() {
    }

}
