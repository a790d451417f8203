/*
 * Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation) for AndroidX, which no
 * registry here serves (only the pre-AndroidX 2.2.0 is): only the members the app calls. A small
 * working bottom bar built from plain layouts: one tab per item with its icon and title, tinted in
 * the accent colour when selected.
 */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/** A tab: a title and an icon resource. */
public class AHBottomNavigationItem {

    private final String title;
    @DrawableRes private final int drawableRes;

    public AHBottomNavigationItem(String title, @DrawableRes int resource) {
        this.title = title;
        this.drawableRes = resource;
    }

    public String getTitle(Context context) {
        return title;
    }

    @Nullable
    public Drawable getDrawable(Context context) {
        return drawableRes == 0 ? null : ContextCompat.getDrawable(context, drawableRes);
    }
}
