/*
 * Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation) for AndroidX, which no
 * registry here serves (only the pre-AndroidX 2.2.0 is): only the members the app calls. A small
 * working bottom bar built from plain layouts: one tab per item with its icon and title, tinted in
 * the accent colour when selected.
 */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;
import java.util.List;

/** A bottom navigation bar. */
public class AHBottomNavigation extends FrameLayout {

    /** When the titles are shown. */
    public enum TitleState {
        SHOW_WHEN_ACTIVE,
        ALWAYS_SHOW,
        ALWAYS_HIDE
    }

    /** Told when a tab is clicked or selected with the callback. */
    public interface OnTabSelectedListener {
        /** @return true to let the tab become selected */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final LinearLayout tabs;

    @Nullable private OnTabSelectedListener tabSelectedListener;
    private int currentItem = 0;
    @ColorInt private int defaultBackgroundColor = Color.WHITE;
    @ColorInt private int accentColor = 0xFF3F51B5;
    @ColorInt private int inactiveColor = 0xFF747474;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private boolean behaviorTranslationEnabled = true;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AHBottomNavigation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
        setBackgroundColor(defaultBackgroundColor);
    }

    public void addItems(List<AHBottomNavigationItem> items) {
        this.items.addAll(items);
        createItems();
    }

    public void setDefaultBackgroundColor(@ColorInt int defaultBackgroundColor) {
        this.defaultBackgroundColor = defaultBackgroundColor;
        setBackgroundColor(defaultBackgroundColor);
    }

    public void setAccentColor(@ColorInt int accentColor) {
        this.accentColor = accentColor;
        updateItems();
    }

    public void setInactiveColor(@ColorInt int inactiveColor) {
        this.inactiveColor = inactiveColor;
        updateItems();
    }

    public void setOnTabSelectedListener(@Nullable OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /** Whether the bar hides on scroll; kept only, this bar stays in place. */
    public void setBehaviorTranslationEnabled(boolean behaviorTranslationEnabled) {
        this.behaviorTranslationEnabled = behaviorTranslationEnabled;
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        updateItems();
    }

    public void setUseElevation(boolean useElevation) {
        setElevation(useElevation ? dp(8) : 0);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects a tab. With useCallback, the listener is asked first and may refuse.
     */
    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (useCallback && tabSelectedListener != null) {
            if (!tabSelectedListener.onTabSelected(position, position == currentItem)) {
                return;
            }
        }
        currentItem = position;
        updateItems();
    }

    private void createItems() {
        tabs.removeAllViews();
        final Context context = getContext();
        for (int i = 0; i < items.size(); i++) {
            final AHBottomNavigationItem item = items.get(i);
            final LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setClickable(true);
            tab.setFocusable(true);
            tab.setContentDescription(item.getTitle(context));

            final ImageView icon = new ImageView(context);
            final Drawable drawable = item.getDrawable(context);
            if (drawable != null) {
                icon.setImageDrawable(DrawableCompat.wrap(drawable.mutate()));
            }
            tab.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));

            final TextView title = new TextView(context);
            title.setText(item.getTitle(context));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            final int position = i;
            tab.setOnClickListener(v -> setCurrentItem(position, true));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentItem >= items.size()) {
            currentItem = 0;
        }
        updateItems();
    }

    private void updateItems() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final LinearLayout tab = (LinearLayout) tabs.getChildAt(i);
            final boolean selected = i == currentItem;
            final int color = selected ? accentColor : inactiveColor;
            final ImageView icon = (ImageView) tab.getChildAt(0);
            final TextView title = (TextView) tab.getChildAt(1);
            if (icon.getDrawable() != null) {
                DrawableCompat.setTintList(icon.getDrawable(), ColorStateList.valueOf(color));
            }
            title.setTextColor(color);
            final boolean showTitle = titleState == TitleState.ALWAYS_SHOW
                    || (titleState == TitleState.SHOW_WHEN_ACTIVE && selected);
            title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            tab.setSelected(selected);
        }
    }

    private int dp(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
