/*
 * List item that shows at most the first two news entries in a nested vertical list, plus an
 * element that requests "show all". The NewsAdapter is built once in the constructor and handed to
 * the ViewFactory. The factory sets the layout manager and spacing once per view holder, and the
 * bind step attaches that adapter and the click handler.
 */
package de.cyreno.android.common.soccer.ui.list_items;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.SoccerNewsVideoItemBinding;
import de.cyreno.android.common.soccer.news.NewsAdapter;
import de.cyreno.android.common.ui.recycler_view.BindingBaseViewHolder;
import de.cyreno.android.common.ui.recycler_view.BindingViewHolderFactory;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedPositionItem;
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import java8.util.function.Consumer;

public class NewsContentItem extends SortedPositionItem<NewsContentItem.ViewFactory>
{
	@Nullable
	private Consumer<Boolean> onShowAllClicked;
	private NewsAdapter adapter;

	public NewsContentItem(int position, @NonNull Context context, @NonNull List<NewsItem> results, @Nullable Consumer<Boolean> onShowAllClicked)
	{
		super(position);
		this.onShowAllClicked = onShowAllClicked;
		// Copies at most two entries: an empty list gives an empty adapter and a single result
		// gives one row.
		final List<NewsItem> newsItems = new ArrayList<>();
		if(results.size() > 0)
		{
			newsItems.add(results.get(0));
		}
		if(results.size() > 1)
		{
			newsItems.add(results.get(1));
		}
		adapter = new NewsAdapter(context);
		adapter.setData(newsItems);
	}

	@Override
	public int getViewType()
	{
		return R.id.view_type_soccer_news_video_item;
	}

	@Override
	public ViewFactory getViewHolderFactory()
	{
		return new ViewFactory(adapter);
	}

	@Override
	public boolean compareContents(@NonNull SortedItem item)
	{
		// Always false, so the item is rebound whenever the list compares contents.
		return false;
	}

	static class ViewFactory extends BindingViewHolderFactory<SoccerNewsVideoItemBinding, NewsContentItem>
	{
		ViewFactory(NewsAdapter adapter)
		{
			super(R.layout.soccer_news_video_item,
				  NewsContentItem.class,
				  (binding, self) ->
				  {
					  binding.setOnElementClickListener(v ->
														{
															// Calls the callback with true only when one was
															// supplied; the field is nullable.
															if(self instanceof NewsContentItem && ((NewsContentItem) self).onShowAllClicked != null)
															{
																((NewsContentItem) self).onShowAllClicked.accept(true);
															}
														});
					  // The adapter passed to the factory is set on the nested list at each bind,
					  // so every holder bound through this factory shares that one adapter.
					  binding.list.setAdapter(adapter);
				  });
		}

		@Override
		public BindingBaseViewHolder<SoccerNewsVideoItemBinding> createViewHolder(ViewGroup parent)
		{
			final BindingBaseViewHolder<SoccerNewsVideoItemBinding> viewHolder = super.createViewHolder(parent);
			final SoccerNewsVideoItemBinding binding = viewHolder.getBinding();
			final RecyclerView list = binding.list;
			// Done at creation, not at bind, so each holder gets exactly one layout manager and
			// one spacing decoration; adding the decoration on every bind would stack the spacing.
			list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.VERTICAL, false));
			binding.list.addItemDecoration(new SpacingDecoration(1));
			return viewHolder;
		}
	}

}
