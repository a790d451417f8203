/*
 * Main screen activity that fills its content area with a fragment chosen by the active navigation
 * item: EPG, tips, in-app plans, soccer schedule or live TV. Its view and helper fields are
 * assigned by the subclass TVPMainActivity_ before initViews runs. initViews then hands the search
 * view to its delegate and may show the rating dialog.
 */
package de.melvono.cyreno.epg.activities;

import android.view.Menu;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ferfalk.simplesearchview.SimpleSearchView;

import de.melvono.cyreno.epg.R;
import de.melvono.cyreno.epg.TVPBottomNavigation;
import de.melvono.cyreno.epg.TVPDrawerMenu;
import de.cyreno.android.common.data.preloader.Preloader;
import de.cyreno.android.common.epg.data.EpgDataPreloader;
import de.cyreno.android.common.epg.data.EpgInitialDataPackage;
import de.cyreno.android.common.epg.ui.fragments.EpgFragment_;
import de.cyreno.android.common.epg.ui.fragments.EpgTippsFragment_;
import de.cyreno.android.common.iap.ui.upgrades.IapProductPlansFragment_;
import de.cyreno.android.common.livetv.ui.overview.LiveTvOverviewFragment_;
import de.cyreno.android.common.search.SearchViewDelegate;
import de.cyreno.android.common.soccer.schedule.SoccerScheduleFragment_;
import de.cyreno.android.common.support.rating.AppRatingDialog;
import de.cyreno.android.common.ui.activities.NavigationComponent;
import de.cyreno.android.common.ui.activities.NavigationFragmentActivity;
import de.cyreno.android.common.ui.navigation.FABNavigation;

import java.util.List;

import java8.util.Lists;

/**
 * Declares that EpgInitialDataPackage is loaded by EpgDataPreloader under the key "epg_data".
 */
@Preloader(dataClass = EpgInitialDataPackage.class, key = "epg_data", using = EpgDataPreloader.class)
public class TVPMainActivity extends NavigationFragmentActivity {

    /**
     * These fields are package-visible and are not set in this class. TVPMainActivity_ assigns the
     * helpers in init_ and the search view in onViewChanged.
     */
    SimpleSearchView searchView;

    SearchViewDelegate searchViewDelegate;

    TVPDrawerMenu drawerMenu;

    TVPBottomNavigation bottomNavigation;

    FABNavigation fabNavigation;

    @Override
    protected long getMainNavigationItemId() {
        return R.id.navigation_item_epg;
    }

    /**
     * Runs after the layout is bound, so searchView is set by the time it is passed to the
     * delegate. The base setup runs first.
     */
    @Override
    protected void initViews() {
        super.initViews();

        searchViewDelegate.initView(searchView);
        AppRatingDialog.shouldShow(this, getSupportFragmentManager());
    }

    /**
     * The menu is inflated before the delegate is called, so the delegate receives a menu that
     * already holds main_menu's items. Returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        searchViewDelegate.onCreateOptionsMenu(menu);

        return true;
    }

    @Nullable
    @Override
    protected Fragment createContentFragment(final long activeItemId) {
        // Resource ids are ints, so the long id is narrowed before comparison.
        final int itemId = (int) activeItemId;
        if (itemId == R.id.navigation_item_epg) {
            return EpgFragment_.builder().build();
        } else if (itemId == R.id.navigation_item_tipps) {
            return EpgTippsFragment_.builder().build();
        } else if (itemId == R.id.navigation_item_iap) {
            return IapProductPlansFragment_.builder().build();
        } else if (itemId == R.id.navigation_item_soccer_schedule) {
            // The soccer schedule is the only fragment given an argument: its title comes from a
            // string resource.
            return SoccerScheduleFragment_.builder().eventTitle(getString(R.string.lbl_soccer_feature)).build();
        }
        else if (itemId == R.id.navigation_item_livetv) {
            return LiveTvOverviewFragment_.builder().build();
        }

        // Ids that match none of the five items produce no fragment.
        return null;
    }

    @Override
    protected List<? extends NavigationComponent> createNavigationComponents() {
        // Fixes the component order as drawer, bottom bar, then FAB. All three fields must already
        // be assigned when this is called.
        return Lists.of(drawerMenu, bottomNavigation, fabNavigation);
    }
}
