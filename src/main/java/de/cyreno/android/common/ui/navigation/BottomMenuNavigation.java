/*
 * Sets up a bottom tab bar from items that carry their own navigation ids, and translates between
 * tab positions and those ids. onInitViews finds the bar in the activity, fills it with the
 * subclass's items, styles it and registers this class as the tab listener. A tab tap is mapped by
 * position back to its item id and passed to the callback, and selectItem does the reverse search.
 * The items list is stored in tab order, so a list index and a tab position always match.
 */
package de.cyreno.android.common.ui.navigation;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.activities.NavigationComponent;

import java.util.ArrayList;
import java.util.List;

public abstract class BottomMenuNavigation extends DefaultNavigationComponent implements AHBottomNavigation.OnTabSelectedListener {

    protected Context context;
    protected AHBottomNavigation bottomNavigation;
    /**
     * Kept in the same order as the tabs, so a tab position indexes straight into this list.
     */
    private List<Item> items;
    private NavigationComponent.Callback callback;

    @Override
    public void onInitViews(AppCompatActivity activity, NavigationComponent.Callback callback) {
        this.callback = callback;


        // The activity layout must contain the bar under this id; without it, initialisation fails
        // at once.
        bottomNavigation = activity.findViewById(R.id.bottom_navigation);
        if (bottomNavigation == null) {
            throw new IllegalStateException("The activity has to have an AHBottomNavigation 'bottom_navigation'");
        }

        this.items = createBottomNavigationItems(activity);

        // Copied into a list of the base item type, because a List<Item> cannot be passed where a
        // List<AHBottomNavigationItem> is expected.
        List<AHBottomNavigationItem> navItems = new ArrayList<>();
        navItems.addAll(this.items);
        bottomNavigation.addItems(navItems);

        bottomNavigation.setDefaultBackgroundColor(ContextCompat.getColor(context, R.color.bottombar_background));
        bottomNavigation.setAccentColor(ContextCompat.getColor(context, R.color.textColorInversePrimary));
        bottomNavigation.setInactiveColor(ContextCompat.getColor(context, R.color.textColorInverseSecondary));
        bottomNavigation.setOnTabSelectedListener(this);
        bottomNavigation.setBehaviorTranslationEnabled(false);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setUseElevation(true);
    }

    protected abstract List<Item> createBottomNavigationItems(Context context);

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        // The position indexes into items, so tapping the third tab reports the id of
        // items.get(2). The callback's boolean result is handed back to the bar unchanged.
        return callback.onNavigationItemSelected(items.get(position).getId());
    }

    @Override
    public void selectItem(long id, boolean animate) {
        // Linear search by id. The first matching tab is selected, and an unknown id leaves the
        // current tab unchanged.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                bottomNavigation.setCurrentItem(i, animate);
                break;
            }
        }
    }

    /**
     * Bottom bar item carrying a long id, which the navigation callbacks receive instead of its
     * position.
     */
    public static class Item extends AHBottomNavigationItem {

        private final long id;

        public Item(long id, String title, int icon) {
            super(title, icon);
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }
}
