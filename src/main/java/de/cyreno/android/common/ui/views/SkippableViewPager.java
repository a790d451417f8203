/*
 * Shows an endless-looking pager over a data set whose index range is decided by a DataAdapter. It
 * sets a 10000-page virtual range on ViewPager, starts at page 5000 and reuses five view holders
 * chosen by page position modulo five. It tracks the logical data position in dataIndex,
 * separately from the virtual page number. A jump of more than one data step rebinds the
 * neighbouring page to the target data, then animates a single page. When scrolling settles, the
 * page change listener rebinds the surrounding holders to data around the new dataIndex.
 */
package de.cyreno.android.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class SkippableViewPager extends ViewPager
{
	private ViewAdapter viewAdapter;

	private PageChangeListener changeListener = new PageChangeListener();
	/**
	 * viewHolders is indexed by virtual page modulo the cache count. viewHolderPositions maps
	 * slots 0..4 (pages current-2 to current+2) to indexes in that array.
	 */
	private ViewHolder[] viewHolders;
	private int[] viewHolderPositions;

	private DataAdapter dataAdapter;

	/**
	 * Set during a multi-step jump so that onPageSelected keeps the dataIndex that setCurrentItem
	 * already stored. It is cleared when scrolling goes idle.
	 */
	private boolean skipRebind = false;

	private int dataIndex = 0;

	/**
	 * Virtual page seen at the last selection; onPageSelected compares against it to tell a
	 * forward step from a backward one.
	 */
	private int lastViewPosition = 0;

	public SkippableViewPager(final Context context)
	{
		super(context);
		init();
	}

	public SkippableViewPager(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	protected void init()
	{
		// A limit of 2 gives getViewCacheCount() = 2 * 2 + 1 = 5, which matches the fixed array
		// sizes below.
		setOffscreenPageLimit(2);
		viewHolders = new ViewHolder[5];
		viewHolderPositions = new int[5];
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		addOnPageChangeListener(changeListener);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		removeOnPageChangeListener(changeListener);
		super.onDetachedFromWindow();
	}

	public void setDataAdapter(final DataAdapter newAdapter, final int offsetPosition)
	{
		dataAdapter = newAdapter;
		dataIndex = offsetPosition;
		viewAdapter = new ViewAdapter();
		setAdapter(viewAdapter);
		// start in the middle of the virtual page range so paging works in both directions
		final int item = 5000;
		recalculateCacheIndices(item);
		lastViewPosition = item;
		super.setCurrentItem(item, false);
	}

	@Override
	public void setCurrentItem(final int item)
	{
		setCurrentItem(item, true);
	}

	@Override
	public void setCurrentItem(final int item, final boolean smooth)
	{
		// Targets are data indexes, not virtual pages, so they pass through the adapter's
		// validation first.
		final int normalizedItem = dataAdapter.validateDataIndex(item);
		if (normalizedItem == dataIndex)
		{
			return;
		}

		final int distance = Math.abs(normalizedItem - dataIndex);
		if (!smooth)
		{
			setDataIndex(normalizedItem);
		}
		else if (distance == 1)
		{
			// An adjacent target is one ordinary page step. onPageSelected then shifts dataIndex
			// by the same one.
			super.setCurrentItem(getCurrentItem() + (normalizedItem - dataIndex), true);
		}
		else
		{
			// Far jump: for example, from data 3 to 9, slot 3 (the next page) is rebound to data 9
			// and slot 4 to data 10. The pager then animates just one page, so the user sees the
			// target arrive directly.
			final int viewItem;
			if (normalizedItem > dataIndex)
			{
				viewItem = getCurrentItem() + 1;
				rebindView(3, normalizedItem, viewItem);
				rebindView(4, normalizedItem + 1, viewItem);
			}
			else
			{
				viewItem = getCurrentItem() - 1;
				rebindView(1, normalizedItem, viewItem);
				rebindView(0, normalizedItem - 1, viewItem);
			}

			// dataIndex is set here because onPageSelected would only add or subtract one while
			// skipRebind is true.
			skipRebind = true;
			dataIndex = normalizedItem;
			super.setCurrentItem(viewItem, true);
		}
	}

	private void rebindView(final int holderIndex, final int position, final int viewPosition)
	{
		final ViewHolder viewHolder = viewHolders[viewHolderPositions[holderIndex]];
		if (viewHolder != null)
		{
			dataAdapter.onBindViewHolder(viewHolder, position, viewPosition);
		}
	}

	public void setDataIndex(int newIndex)
	{
		newIndex = dataAdapter.validateDataIndex(newIndex);
		dataIndex = newIndex;

		final int viewCacheCount = getViewCacheCount();
		// With a cache count of 5, integer division gives the offsets -2 through 1. Each holder
		// found is bound to dataIndex plus the offset.
		for (int item = -viewCacheCount / 2; item <= viewCacheCount / 2 - 1; item++)
		{
			int position = dataIndex + item;
			int currentItem = getCurrentItem() + item;
			final ViewHolder viewHolder = viewAdapter.getViewHolder(currentItem);
			if (viewHolder != null)
			{
				dataAdapter.onBindViewHolder(viewHolder, position, currentItem);
			}
		}
	}

	public int getDataIndex()
	{
		return dataIndex;
	}

	private int getViewCacheCount()
	{
		return getOffscreenPageLimit() * 2 + 1;
	}

	protected ViewHolder getItemViewHolder(final int position)
	{
		return viewAdapter.getViewHolder(position);
	}

	/**
	 * Recomputes the slot-to-holder mapping for a new current page. For example, page 5001 maps
	 * slots 0..4 to holders 4, 0, 1, 2, 3.
	 */
	private void recalculateCacheIndices(final int newCurrent)
	{
		final int cacheSize = getViewCacheCount();
		if (cacheSize > 3)
		{
			viewHolderPositions[0] = (newCurrent - 2) % cacheSize;
			viewHolderPositions[4] = (newCurrent + 2) % cacheSize;
		}

		viewHolderPositions[1] = (newCurrent - 1) % cacheSize;
		viewHolderPositions[2] = (newCurrent) % cacheSize;
		viewHolderPositions[3] = (newCurrent + 1) % cacheSize;
	}

	public void onRebound()
	{
		lastViewPosition = getCurrentItem();
	}

	private class PageChangeListener implements OnPageChangeListener
	{
		private boolean didChangePage = false;

		@Override
		public void onPageSelected(final int position)
		{
			// The mapping is refreshed before anything else so that later rebindView calls address
			// the holders around the newly selected page.
			recalculateCacheIndices(position);
			didChangePage = true;
			if (!skipRebind)
			{
				int dataPosition = dataIndex;
				// Only the direction is used: any move past lastViewPosition counts as exactly one
				// data step.
				if (position > lastViewPosition)
				{
					dataPosition++;
				}
				else if (position < lastViewPosition)
				{
					dataPosition--;
				}

				dataIndex = dataAdapter.validateDataIndex(dataPosition);
			}

			lastViewPosition = position;
		}

		@Override
		public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
		{
		}

		@Override
		public void onPageScrollStateChanged(final int state)
		{
			// Rebinding waits until the pager is idle and a page was actually selected, so a drag
			// that snaps back does not rebind. It also ends the skipRebind phase.
			if (state == SCROLL_STATE_IDLE && didChangePage)
			{
				didChangePage = false;
				skipRebind = false;
				setDataIndex(dataIndex);
			}
		}
	}

	private class ViewAdapter extends PagerAdapter
	{
		private List<View> addViews;
		private List<View> removeViews;

		@Override
		public final int getCount()
		{
			// The page count is fixed at 10000 once an adapter exists; the data range itself is
			// left to validateDataIndex.
			return dataAdapter == null ? 0 : 10000;
		}

		@Override
		public boolean isViewFromObject(final View view, final Object o)
		{
			return view == o;
		}

		public ViewHolder getViewHolder(final int position)
		{
			// Pages five apart share a holder; for example, pages 4998 and 5003 both use index 3.
			return viewHolders[position % getViewCacheCount()];
		}

		@Override
		public void startUpdate(final ViewGroup container)
		{
			addViews = new ArrayList<>();
			removeViews = new ArrayList<>();
		}

		@Override
		public Object instantiateItem(final ViewGroup container, final int position)
		{
			final int indexInCache = position % getViewCacheCount();

			ViewHolder viewHolder = getViewHolder(position);
			if (viewHolder == null)
			{
				viewHolder = dataAdapter.createViewHolder(container);
				viewHolders[indexInCache] = viewHolder;
			}

			// A page's data is its distance from the current page added to dataIndex. For example,
			// page 5002 while on 5000 with dataIndex 7 gets data 9.
			final int positionToCurrent = position - getCurrentItem();
			final int indexInDataSet = dataIndex + positionToCurrent;

			final int validIndex = dataAdapter.validateDataIndex(indexInDataSet);
			dataAdapter.onBindViewHolder(viewHolder, validIndex, position);

			final View registeredView = viewHolder.getView();
			addViews.add(registeredView);

			return registeredView;
		}

		@Override
		public void destroyItem(final ViewGroup container, final int position, final Object object)
		{
			removeViews.add((View) object);
		}

		@Override
		public void finishUpdate(final ViewGroup container)
		{
			// Removals run before additions. A holder's view that is destroyed for one page and
			// instantiated for another in the same update is then detached before it is added
			// again.
			for (final View removeView : removeViews)
			{
				container.removeView(removeView);
			}

			for (final View addView : addViews)
			{
				container.addView(addView);
			}
		}
	}

	public static abstract class DataAdapter
	{
		public abstract ViewHolder createViewHolder(ViewGroup parent);

		public abstract int validateDataIndex(int position);

		public abstract void onBindViewHolder(ViewHolder holder, int position, int viewPosition);
	}

	public static abstract class ViewHolder
	{
		private final View view;

		protected ViewHolder(final View view)
		{
			this.view = view;
		}

		public View getView()
		{
			return view;
		}
	}
}
