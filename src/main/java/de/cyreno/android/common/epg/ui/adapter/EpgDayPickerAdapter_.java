/*
 * Creates a new day picker adapter on each getInstance_ call and fills its day list through setup
 * right away.
 */
package de.cyreno.android.common.epg.ui.adapter;

import android.content.Context;

public final class EpgDayPickerAdapter_
        extends EpgDayPickerAdapter {

    private Context context_;

    private EpgDayPickerAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static EpgDayPickerAdapter_ getInstance_(Context context) {
        return new EpgDayPickerAdapter_(context);
    }

    private void init_() {
        setup();
    }

}
