/*
 * Adds a cast menu item when the shared cast connection supports casting; tapping it navigates to
 * the cast controller.
 */
@file:JvmName("OnCreateCastMenuKt")

package de.cyreno.android.common.cast.controller

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import de.cyreno.android.common.R
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.cast.CastConnectionProvider

fun onCreateCastMenu(context: Context, menu: Menu, menuInflater: MenuInflater) {
    // When casting is unsupported, no item is added and the menu stays unchanged.
    CastConnectionProvider.getInstance(context)
        .takeIf { it.supported }
        ?.createCastMenuItem(
            context,
            menuInflater,
            menu,
            context.getString(R.string.cast_menu_item_title),
        ) {
            // The handler returns willOpen(), true only when navigation opens the controller
            // screen.
            with(CastControllerNavigationTarget(context)) {
                context.navigate(this)
                willOpen()
            }
        }
}
