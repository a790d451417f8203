/*
 * Holds the Android view ID used for the cast menu item.
 */
package de.tv.android.cast;

public final class R$id {
    public static final int menu_item_cast = 2131296844;
}
