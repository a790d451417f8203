/*
 * Drawer menu that puts a non-selectable, icon-tinted reminders item first, followed by every item
 * the default drawer navigation creates for the activity.
 */
package de.melvono.cyreno.epg;

import androidx.appcompat.app.AppCompatActivity;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import de.cyreno.android.common.ui.navigation.DefaultDrawerMenuNavigation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TVPDrawerMenu extends DefaultDrawerMenuNavigation {

    @Override
    protected List<IDrawerItem> createDrawerItems(AppCompatActivity activity) {

        // Arrays.asList is fixed-size, so it is copied into an ArrayList to allow addAll below.
        List<IDrawerItem> items = new ArrayList<>(Arrays.asList(
                new PrimaryDrawerItem()
                        .withIcon(R.drawable.menu_reminders)
                        .withName(R.string.lbl_reminders)
                        .withIdentifier(R.id.navigation_item_reminders)
                        .withSelectable(false)
                        .withIconTintingEnabled(true)
        ));

        // Appending after the reminders item keeps the superclass items in their order, below it.
        items.addAll(super.createDrawerItems(activity));

        return items;
    }
}
