/*
 * Builds the shared drawer entries as MaterialDrawer items, returning a new mutable ArrayList on
 * each call so callers can add or remove entries. createDrawerItems starts from a fixed set of six
 * entries and adds live TV at the front only when liveStreamUtils reports it enabled. The footer
 * and user lists depend on no state. The primary entries carry a tinted icon, except logout, which
 * has none; the secondary entries show only a name.
 */
package de.cyreno.android.common.ui.activities;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import de.cyreno.android.common.R;
import de.cyreno.android.common.livetv.LiveStreamUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * The drawer entries every app shares. Their identifiers are the navigation item ids that
 * CommonMenuTargetFactory turns into navigation targets; none of them stays selected, since each
 * opens another screen.
 */
@EBean
public class CommonDrawerActivityDelegate {

    /**
     * Injected by the bean framework, so the delegate has to come from its bean factory; created
     * with plain new, this field stays null and createDrawerItems throws NullPointerException.
     */
    @Bean
    LiveStreamUtils liveStreamUtils;

    /**
     * Live TV (where the app offers it), upgrades, settings and support, then FAQ, more apps and
     * rating.
     */
    public List<IDrawerItem> createDrawerItems() {
        // Arrays.asList gives a fixed-size list; copying it into an ArrayList is what allows the
        // insert at index 0 below.
        final List<IDrawerItem> items = new ArrayList<>(Arrays.<IDrawerItem>asList(
                new PrimaryDrawerItem()
                        .withIcon(R.drawable.drawer_upgrades)
                        .withName(R.string.lbl_iap)
                        .withIdentifier(R.id.navigation_item_iap)
                        .withSelectable(false)
                        .withIconTintingEnabled(true),
                new PrimaryDrawerItem()
                        .withIcon(R.drawable.menu_settings)
                        .withName(R.string.lbl_settings)
                        .withIdentifier(R.id.navigation_item_settings)
                        .withSelectable(false)
                        .withIconTintingEnabled(true),
                new PrimaryDrawerItem()
                        .withIcon(R.drawable.menu_support)
                        .withName(R.string.lbl_support)
                        .withIdentifier(R.id.navigation_item_support)
                        .withSelectable(false)
                        .withIconTintingEnabled(true),
                new SecondaryDrawerItem()
                        .withName(R.string.lbl_faq)
                        .withIdentifier(R.id.navigation_item_faq)
                        .withSelectable(false),
                new SecondaryDrawerItem()
                        .withName(R.string.lbl_more_apps)
                        .withIdentifier(R.id.navigation_item_more_apps)
                        .withSelectable(false),
                new SecondaryDrawerItem()
                        .withName(R.string.lbl_rate_app)
                        .withIdentifier(R.id.navigation_item_rate_app)
                        .withSelectable(false)
        ));
        // Checked on every call, so the result reflects the current state of liveStreamUtils.
        if (liveStreamUtils.isLiveTvEnabled()) {
            // Inserted at index 0 so live TV comes first: seven entries with upgrades second,
            // against six with upgrades first when it is off.
            items.add(0, new PrimaryDrawerItem()
                    .withIcon(R.drawable.menu_livetv)
                    .withName(R.string.lbl_live_stream)
                    .withIdentifier(R.id.navigation_item_livetv)
                    .withSelectable(false)
                    .withIconTintingEnabled(true));
        }
        // A new list on every call, so changes a caller makes do not carry over to the next call.
        return items;
    }

    /**
     * The legal pages, sticky at the bottom of the drawer.
     */
    public List<IDrawerItem> createDrawerFooter() {
        // Copied into an ArrayList as well, so callers can change the footer without hitting the
        // fixed-size list.
        return new ArrayList<>(Arrays.<IDrawerItem>asList(
                new SecondaryDrawerItem()
                        .withName(R.string.lbl_imprint)
                        .withIdentifier(R.id.navigation_item_imprint)
                        .withSelectable(false),
                new SecondaryDrawerItem()
                        .withName(R.string.lbl_legal)
                        .withIdentifier(R.id.navigation_item_legal)
                        .withSelectable(false),
                new SecondaryDrawerItem()
                        .withName(R.string.lbl_privacy)
                        .withIdentifier(R.id.navigation_item_privacy)
                        .withSelectable(false)
        ));
    }

    /**
     * The entries shown instead of the main ones when the logged-in user opens the account menu.
     */
    public List<IDrawerItem> createUserItems() {
        // Two entries: profile settings with a tinted icon, and logout without any icon.
        return new ArrayList<>(Arrays.<IDrawerItem>asList(
                new PrimaryDrawerItem()
                        .withIcon(R.drawable.ic_person_outline_black_24dp)
                        .withName(R.string.lbl_user_settings)
                        .withIdentifier(R.id.navigation_item_profile)
                        .withSelectable(false)
                        .withIconTintingEnabled(true),
                new PrimaryDrawerItem()
                        .withName(R.string.lbl_logout)
                        .withIdentifier(R.id.navigation_item_logout)
                        .withSelectable(false)
        ));
    }
}
