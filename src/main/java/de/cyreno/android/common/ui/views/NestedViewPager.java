/*
 * ViewPager that holds its adapter while detached and gives it to the pager only once attached to
 * a window. setAdapter just stores the adapter. onAttachedToWindow installs it and then calls the
 * attach listener with the pager, and onDetachedFromWindow removes it again, so the adapter is
 * bound anew on every attach.
 */
package de.cyreno.android.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java8.util.function.Consumer;

public class NestedViewPager extends ViewPager {
    
    @Nullable
    private Consumer<ViewPager>     onAttachedListener;
    @Nullable
    private PagerAdapter adapter;
    
    
    public NestedViewPager(@NonNull final Context context) {
        super(context);
    }
    
    public NestedViewPager(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void setAdapter(@Nullable final PagerAdapter adapter) {
        // Takes effect only at the next attach, even if the pager is attached now.
        this.adapter = adapter;
    }
    
    public void setOnAttachedListener(@Nullable final Consumer<ViewPager> onAttachedListener) {
        this.onAttachedListener = onAttachedListener;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        super.setAdapter(adapter);
        if (onAttachedListener != null) {
            onAttachedListener.accept(this);
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.setAdapter(null);
        super.onDetachedFromWindow();
    }
}
