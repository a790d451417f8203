/*
 * Builds a side drawer on the activity's toolbar and routes item taps to the navigation callback;
 * its header shows either the logged-in user or a login action. onInitViews builds the drawer,
 * which also creates the header views, and then wires the header toggle that swaps the main items
 * for a lazily created user menu. While the activity is resumed, the class is registered on the
 * ActingUser event bus. Each user data change refreshes the header and falls back to the main
 * items once nobody is logged in. The drawer opens by itself once, on the first start recorded in
 * the default shared preferences.
 */
package de.cyreno.android.common.ui.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.cyreno.android.api.models.UserInfo;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.AppNavigation;
import de.cyreno.android.common.app.BaseApplication;
import de.cyreno.android.common.app.NavigationTarget;
import de.cyreno.android.common.helper.DisplayImageOptionsFactory;
import de.cyreno.android.common.ui.activities.NavigationComponent;
import de.cyreno.android.common.user.ActingUser;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class DrawerMenuNavigation extends DefaultNavigationComponent {

    private NavigationComponent.Callback callback;
    protected Drawer drawer;
    private HeaderViewHolder headerViewHolder;
    protected ActingUser actingUser;
    /**
     * Kept so that the user menu installed by switchDrawerContent reports taps the same way as the
     * main items.
     */
    private Drawer.OnDrawerItemClickListener onDrawerItemClickListener;
    /**
     * Created on first use by toggleUserMenu and reused afterwards.
     */
    private List<IDrawerItem> profileItems;

    @Override
    public void onInitViews(AppCompatActivity activity, NavigationComponent.Callback callback) {
        // A support action bar is required; with the platform action bar this fails immediately.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(true);
        } else {
            throw new IllegalStateException("use the support toolbar, not the default one!");
        }

        this.callback = callback;

        // Must come before the header listeners below, because building the drawer is what creates
        // headerViewHolder.
        createDrawer(activity);

        // Checking the toggle shows the user menu. updateNavigationMenu then switches back at once
        // if nobody is logged in.
        headerViewHolder.drawerUserSettingsToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleUserMenu(isChecked);
            updateNavigationMenu();
        });

        // Login goes through the app-wide navigation. When no target exists for the login item,
        // the tap does nothing.
        headerViewHolder.loginAction.setOnClickListener(v -> {
            Context context = v.getContext();
            AppNavigation navigation = ((BaseApplication) context.getApplicationContext()).getAppNavigation();
            NavigationTarget target = navigation.createMenuNavigationTarget(context, R.id.navigation_item_login);
            if(target != null) {
                navigation.navigate(context, target);
            }
        });

        // The drawer opens on the first start, and the flag written right after keeps it closed on
        // every later start.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean learned = sharedPreferences.getBoolean("user_learned_drawer", false);

        if (!learned) {
            drawer.openDrawer();
            sharedPreferences.edit().putBoolean("user_learned_drawer", true).apply();
        }
    }

    protected void createDrawer(AppCompatActivity activity) {
        // A consumed selection closes the drawer. An unconsumed one leaves the drawer open and
        // returns false to it.
        onDrawerItemClickListener = (view, position, drawerItem) -> {
            boolean consume = callback.onNavigationItemSelected(drawerItem.getIdentifier());
            // close the drawer
            if (consume) {
                drawer.closeDrawer();
            }
            return consume;
        };

        // The drawer attaches to the toolbar with this id, so the layout must contain it.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new IllegalStateException("The activity has to have a toolbar!");
        }

        drawer = new DrawerBuilder(activity)
                .withActivity(activity)
                .withToolbar(toolbar)
                .withHeader(createDrawerHeader(activity))
                .withDrawerItems(createDrawerItems(activity))
                .withStickyDrawerItems(createDrawerFooter(activity))
                .withStickyFooterShadow(false)
                .withStickyFooterDivider(true)
                .withCloseOnClick(true)
                .withOnDrawerItemClickListener(onDrawerItemClickListener)
                .build();
    }

    // ----------------- drawer header ---------------------------------------
    @SuppressLint("InflateParams")
    private View createDrawerHeader(AppCompatActivity activity) {
        final View view = activity.getLayoutInflater().inflate(R.layout.drawer_header, null, false);

        headerViewHolder = new HeaderViewHolder(view);

        return view;
    }

    private void toggleUserMenu(boolean show) {
        // switchedDrawerContent is true while the user menu is shown, so asking for the state
        // already displayed returns early.
        if (show == drawer.switchedDrawerContent()) { // do nothing
            return;
        }

        if (show) {
            if (profileItems == null) {
                profileItems = createUserItems();
            }
            // Replaces the drawer items with the user menu while keeping the shared click
            // listener.
            drawer.switchDrawerContent(onDrawerItemClickListener, null, profileItems, 0);
        } else {
            drawer.resetDrawerContent();
        }
    }

    protected void updateNavigationMenu() {
        // This only switches back to the main items; a logged-in user keeps whichever menu is
        // shown. actingUser must be non-null by the time this runs.
        if (!actingUser.isLoggedIn() && drawer.switchedDrawerContent()) {
            toggleUserMenu(false);
        }
    }

    protected void updateHeaderViews() {
        // Child 0 of the switcher holds the user details and child 1 the login action. The user
        // view needs both a login and loaded user info.
        if (actingUser.isLoggedIn() && actingUser.getUserInfo() != null) {
            if (headerViewHolder.viewSwitcher.getDisplayedChild() == 1) {
                headerViewHolder.viewSwitcher.setDisplayedChild(0);
            }

            UserInfo user = actingUser.getUserInfo();

            headerViewHolder.username.setText(user.getScreenName());

            // An empty email hides the line rather than showing a blank one.
            if (user.getEmail().isEmpty()) {
                headerViewHolder.email.setVisibility(View.GONE);

            } else {
                headerViewHolder.email.setVisibility(View.VISIBLE);
                headerViewHolder.email.setText(user.getEmail());
            }

			// The avatar is loaded through ImageLoader with rounded corners only when the avatar
			// string is not empty; otherwise the image view is hidden.
			if (!user.getAvatar().isEmpty()) {
				headerViewHolder.userImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(actingUser.getUserInfo().getAvatar(),
                        headerViewHolder.userImage,
                        new DisplayImageOptionsFactory().createRounded(5)
                );
			} else {
				headerViewHolder.userImage.setVisibility(View.GONE);
			}
        } else if (headerViewHolder.viewSwitcher.getDisplayedChild() == 0) {
            headerViewHolder.viewSwitcher.setDisplayedChild(1);
        }
    }

    /**
     * Returns true only when it closed an open drawer, which lets onBackPressed consume the back
     * press.
     */
    protected boolean closeDrawer() {
        if (drawer.isDrawerOpen()) {
            drawer.closeDrawer();
            return true;
        } else {
            return false;
        }
    }

    // -------------------- delegate ---------------------------------------------------
    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);

        // The check is needed because EventBus throws when the same subscriber is registered
        // twice.
        if (!ActingUser.EVENT_BUS.isRegistered(this)) {
            ActingUser.EVENT_BUS.register(this);
        }

        // Refreshes the header on every resume, because user changes made while paused arrive
        // while nothing is subscribed.
        updateHeaderViews();

        final List<IDrawerItem> items = drawer.getDrawerItems();
        // A first item that is not selectable is explicitly marked as not selected.
        if (!items.isEmpty() && !items.get(0).isSelectable()) {
            items.get(0).withSetSelected(false);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Unregistered before the base pause handling; onActivityResumed registers it again.
        ActingUser.EVENT_BUS.unregister(this);
        super.onActivityPaused(activity);
    }

    @Override
    public boolean onBackPressed() {
        return closeDrawer();
    }

    // ------------------ Events ------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActingUser.UserDataChangedEvent event) {
        // Delivered on the main thread, so the views can be updated directly.
        updateHeaderViews();
        updateNavigationMenu();
    }

    @Override
    public void selectItem(long id, boolean animate) {
        // Clears the old selection first, so an id that is not in the drawer leaves no item
        // selected.
        drawer.deselect();
        if (drawer.getDrawerItem(id) != null) {
            drawer.setSelection(id, animate);
        }
    }

    protected abstract List<IDrawerItem> createDrawerFooter(AppCompatActivity activity);

    protected abstract List<IDrawerItem> createDrawerItems(AppCompatActivity activity);

    protected abstract List<IDrawerItem> createUserItems();

    /**
     * Holds the header views, looked up once when the header is inflated.
     */
    private static class HeaderViewHolder {
        ViewSwitcher viewSwitcher;
        View loginAction;
        TextView username;
        TextView email;
        ImageView userImage;
        ToggleButton drawerUserSettingsToggleButton;

        public HeaderViewHolder(View view) {
            viewSwitcher = view.findViewById(R.id.viewSwitcher);
            loginAction = view.findViewById(R.id.loginAction);
            username = view.findViewById(R.id.drawerUsername);
            email = view.findViewById(R.id.drawerEmail);
            userImage = view.findViewById(R.id.drawerUserImage);
            drawerUserSettingsToggleButton = view.findViewById(R.id.drawerUserSettingsToggleButton);
        }
    }


}
