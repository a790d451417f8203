/*
 * Builds the bottom navigation item list. Four fixed items come first, and the soccer schedule
 * item is added only when app settings enable it. Its label is the configured name, or a string
 * resource when that name is null or empty.
 */
package de.melvono.cyreno.epg;

import android.content.Context;
import android.text.TextUtils;

import de.cyreno.android.common.app.AppSettings;
import de.cyreno.android.common.ui.navigation.BottomMenuNavigation;

import java.util.ArrayList;
import java.util.List;

import java8.util.Lists;
import java8.util.Optional;

public class TVPBottomNavigation extends BottomMenuNavigation {
    AppSettings appSettings;

    @Override
    protected List<Item> createBottomNavigationItems(Context context) {
        // Lists.of gives an unmodifiable list, so it is copied into an ArrayList to allow the
        // optional insert below.
        List<Item> navigationItems = new ArrayList<>(Lists.of(
                new Item(R.id.navigation_item_epg, context.getString(R.string.lbl_epg_bottom_nav), R.drawable.menu_tvprogramm),
                new Item(R.id.navigation_item_tipps, context.getString(R.string.lbl_tipps), R.drawable.ic_menu_tipps),
                new Item(R.id.navigation_item_livetv, context.getString(R.string.lbl_live_stream), R.drawable.menu_livetv),
                new Item(R.id.navigation_item_iap, context.getString(R.string.lbl_iap), R.drawable.menu_upgrades)
        ));

        // the soccer tab goes in front of the IAP entry, labelled from settings or the default string
        if(appSettings.get().getSoccertabEnabled()) {
            // Optional.ofNullable plus the isEmpty filter treat both null and "" as missing; for
            // example a name of "" falls back to the default soccer label.
            String soccertabLabel = Optional.ofNullable(appSettings.get().getSoccertabName())
                    .filter(lbl -> !TextUtils.isEmpty(lbl))
                    .orElse(context.getString(R.string.lbl_soccer_feature));
            // Index 3 sits before the IAP item, giving five items in the order epg, tipps, live
            // TV, soccer, IAP.
            navigationItems.add(3, new Item(R.id.navigation_item_soccer_schedule, soccertabLabel, R.drawable.icon_nav_soccer_schedule));
        }

        return navigationItems;
    }
}
