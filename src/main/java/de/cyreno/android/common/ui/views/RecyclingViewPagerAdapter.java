/*
 * PagerAdapter base that reuses view holders of type VH across pages. instantiateItem takes a
 * holder from a queue of discarded ones or asks the subclass for a new one, adds its root view and
 * binds the position. The holder itself is the page key, and destroyItem removes its view and
 * returns it to the queue.
 */
package de.cyreno.android.common.ui.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class RecyclingViewPagerAdapter<VH> extends PagerAdapter {
    
    /**
     * Used to cast and type-check the page keys the pager hands back.
     */
    private final Class<VH> viewHolderClass;
    private final Queue<VH> recycleBin;
    
    public RecyclingViewPagerAdapter(final Class<VH> viewHolderClass) {
        this.viewHolderClass = viewHolderClass;
        this.recycleBin = new ArrayDeque<>();
    }
    
    public abstract VH onCreateViewHolder(@NonNull ViewGroup container);
    
    public abstract void onBindViewHolder(@NonNull VH holder, int position);
    
    public abstract View getRootView(@NonNull VH holder);
    
    
    @NonNull
    @Override
    public final Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        final VH viewHolder = recycleViewHolder(container);
        
        container.addView(getRootView(viewHolder));
        
        // Binding runs after the view is added, so a reused holder is bound again to its new
        // position.
        onBindViewHolder(viewHolder, position);
        return viewHolder;
    }
    
    @NonNull
    private VH recycleViewHolder(final ViewGroup container) {
        final VH viewHolder;
        if (!recycleBin.isEmpty()) {
            viewHolder = recycleBin.poll();
        } else {
            viewHolder = onCreateViewHolder(container);
        }
        return viewHolder;
    }
    
    @Override
    public final void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
        final VH holder = viewHolderClass.cast(object);
        container.removeView(getRootView(holder));
        // Caps the queue at the page count: with 3 pages at most 3 spare holders are kept, and
        // further ones are dropped.
        if (recycleBin.size() < getCount()) {
            recycleBin.add(holder);
        }
    }
    
    @Override
    public final boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        return viewHolderClass.isInstance(object) && view == getRootView(viewHolderClass.cast(object));
    }
    
}
