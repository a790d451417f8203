/*
 * Drawer navigation whose main, footer and user-menu items all come from a
 * CommonDrawerActivityDelegate. drawerActivityDelegate must be set before the drawer is built or
 * the user menu is opened, because all three factory methods call into it.
 */
package de.cyreno.android.common.ui.navigation;

import androidx.appcompat.app.AppCompatActivity;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import de.cyreno.android.common.ui.activities.CommonDrawerActivityDelegate;

import java.util.List;

public class DefaultDrawerMenuNavigation extends DrawerMenuNavigation {

    protected CommonDrawerActivityDelegate drawerActivityDelegate;

    @Override
    protected List<IDrawerItem> createDrawerItems(AppCompatActivity activity) {
        return drawerActivityDelegate.createDrawerItems();
    }

    @Override
    protected List<IDrawerItem> createDrawerFooter(AppCompatActivity activity) {
        return drawerActivityDelegate.createDrawerFooter();
    }

    @Override
    protected List<IDrawerItem> createUserItems() {
        return drawerActivityDelegate.createUserItems();
    }
}
