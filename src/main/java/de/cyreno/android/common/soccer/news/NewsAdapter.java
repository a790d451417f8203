/*
 * Sorted list of news cards and ad slots. setData maps each NewsItem to an article or video card
 * and hands them to the sorted base adapter. If slots are requested, it then re-places them. Item
 * order comes only from compareTo: newer publish time first, then rank, then id. An ad copies its
 * card's time and takes rank 1, so it sits right after that card. adInterval, adsCallback and
 * adsRemovalCounter are shared by the slot methods and the ad view holders.
 */
package de.cyreno.android.common.soccer.news;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AdsAdapter;
import de.cyreno.android.common.ads.mobile.ui.AdsAdapterItemViewHolder;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.databinding.SoccerNewsCardArticleBinding;
import de.cyreno.android.common.databinding.SoccerNewsCardVideoBinding;
import de.cyreno.android.common.ui.recycler_view.BindingBaseViewHolder;
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedRecyclerViewAdapter;
import de.cyreno.android.common.ui.recycler_view.ViewHolderFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.IntStreams;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;

/**
 * Lists news as cards, newest first: videos (items of a klass other than "article") open the video
 * player, articles the article screen. Ad slots are placed after every interval-th news card.
 */
public class NewsAdapter extends SortedRecyclerViewAdapter<NewsAdapter.NewsAdapterItem> implements AdsAdapter
{
	/**
	 * Only a klass equal to this exact string gives an article card. Any other value, null
	 * included, gives a video card.
	 */
	private static final String KLASS_ARTICLE = "article";

	@NonNull
	private final NewsAgeTextFormatter newsAgeTextFormatter;

	@Nullable
	private Callback adsCallback;
	/**
	 * Incremented by each removeAdSlots call. Ad view holders read it through a supplier, so they
	 * see the current value, not one copied at creation.
	 */
	private int adsRemovalCounter = 0;
	/**
	 * 0 while no ad slots are requested.
	 */
	private int adInterval = 0;

	public NewsAdapter(@NonNull Context context)
	{
		this.newsAgeTextFormatter = new NewsAgeTextFormatter(context);
	}

	/**
	 * Adds the given news, or updates the ones already shown; news shown before stay.
	 */
	public void setData(@NonNull Collection<NewsItem> news)
	{
		updateItems(StreamSupport.stream(news)
						.map(item -> KLASS_ARTICLE.equals(item.getKlass()) ? new ArticleNewsAdapterItem(item) : new VideoNewsAdapterItem(item))
						.collect(Collectors.toList()),
				true);
		// The slots follow the news, so they are placed anew for the changed list.
		if (adInterval > 0)
		{
			placeAdSlots();
		}
	}

	@Override
	protected Class<NewsAdapterItem> getItemBaseClass()
	{
		return NewsAdapterItem.class;
	}

	@Override
	public void setAdsCallback(@Nullable Callback adsCallback)
	{
		this.adsCallback = adsCallback;
	}

	@Override
	public void removeAdSlots()
	{
		// Reset first so a later setData places no slots again. setData only places them when the
		// interval is above 0.
		adInterval = 0;
		removeAdItems();
		adsRemovalCounter++;
	}

	@Override
	public void requestAdSlots(int interval)
	{
		// The interval must be at least 1. placeAdSlots starts its loop at index interval − 1 and
		// steps by interval.
		adInterval = interval;
		placeAdSlots();
	}

	private void removeAdItems()
	{
		// Collected first, because removing while iterating by index would shift later positions.
		StreamSupport.stream(IntStreams.range(0, getItemCount())
								 .mapToObj(this::getItem)
								 .filter(item -> item instanceof AdNewsAdapterItem)
								 .collect(Collectors.toList()))
				.forEach(this::removeItem);
	}

	/**
	 * Old ads are removed before the positions are counted. Otherwise existing ad items would be
	 * counted as cards and shift every new slot.
	 */
	private void placeAdSlots()
	{
		removeAdItems();
		final List<NewsAdapterItem> news = IntStreams.range(0, getItemCount())
				.mapToObj(this::getItem)
				.collect(Collectors.toList());
		final List<NewsAdapterItem> ads = new ArrayList<>();
		// One slot after every interval-th card: with an interval of 3, after the 3rd, 6th, ...
		for (int index = adInterval - 1; index < news.size(); index += adInterval)
		{
			// With interval 3 and 7 cards, indices 2 and 5 get an ad, so 2 ads. With 2 cards, the
			// loop does not run and no ad is added.
			ads.add(new AdNewsAdapterItem(news.get(index)));
		}
		// The ads are added as a batch. Each one finds its place next to its card through
		// compareTo, not by position.
		addItems(ads);
	}

	/**
	 * Base of the items of this adapter: sorted by publish time, newest first.
	 */
	public abstract static class NewsAdapterItem<F extends ViewHolderFactory> implements SortedItem<F>
	{
		protected final long publishedAtMillis;

		NewsAdapterItem(long publishedAtMillis)
		{
			this.publishedAtMillis = publishedAtMillis;
		}

		/**
		 * Ads come right after the news card they follow.
		 */
		protected abstract int getRank();

		@Override
		public int compareTo(@NonNull SortedItem other)
		{
			// A non-news item counts as smaller, so this item sorts after it.
			if (!(other instanceof NewsAdapterItem))
				return 1;
			final NewsAdapterItem o = (NewsAdapterItem) other;
			// Descending by time: 2000 ms against 1000 ms returns −1, so the newer item comes
			// first.
			if (publishedAtMillis != o.publishedAtMillis)
				return publishedAtMillis > o.publishedAtMillis ? -1 : 1;
			// On equal time the card (rank 0) comes before the ad (rank 1) that copied its time.
			if (getRank() != o.getRank())
				return getRank() < o.getRank() ? -1 : 1;
			// The id decides between items of equal time and rank. Two ads after different cards
			// with the same time still differ, because their ids differ.
			return Long.compare(getItemId(), o.getItemId());
		}
	}

	/**
	 * A news card; the binding reads {@link #getNewsItem()}.
	 */
	public abstract class NewsCardAdapterItem<F extends ViewHolderFactory> extends NewsAdapterItem<F>
	{
		@NonNull
		private final NewsItem newsItem;

		NewsCardAdapterItem(@NonNull NewsItem newsItem)
		{
			// A missing publish time becomes 0, so such a card sorts after every card with a later
			// time.
			super(newsItem.getPublishedAt() == null ? 0 : newsItem.getPublishedAt().getMillis());
			this.newsItem = newsItem;
		}

		@NonNull
		public NewsItem getNewsItem()
		{
			return newsItem;
		}

		@Override
		protected int getRank()
		{
			return 0;
		}

		@Override
		public long getItemId()
		{
			// The news id is the stable item id. It is also the base from which the id of the ad
			// following this card is derived.
			return newsItem.getId();
		}

		@Override
		public boolean compareContents(@NonNull SortedItem other)
		{
			// Contents are compared through NewsItem.equals. An ad never matches a card.
			return other instanceof NewsCardAdapterItem && newsItem.equals(((NewsCardAdapterItem) other).newsItem);
		}
	}

	public class ArticleNewsAdapterItem extends NewsCardAdapterItem<ViewHolderFactory<ArticleViewHolder>>
	{
		ArticleNewsAdapterItem(@NonNull NewsItem newsItem)
		{
			super(newsItem);
		}

		@Override
		public int getViewType()
		{
			return R.id.view_type_news_article_item;
		}

		@Override
		public ViewHolderFactory<ArticleViewHolder> getViewHolderFactory()
		{
			return ArticleViewHolder::new;
		}
	}

	public class VideoNewsAdapterItem extends NewsCardAdapterItem<ViewHolderFactory<VideoViewHolder>>
	{
		VideoNewsAdapterItem(@NonNull NewsItem newsItem)
		{
			super(newsItem);
		}

		@Override
		public int getViewType()
		{
			return R.id.view_type_news_video_item;
		}

		@Override
		public ViewHolderFactory<VideoViewHolder> getViewHolderFactory()
		{
			return VideoViewHolder::new;
		}
	}

	private class AdNewsAdapterItem extends NewsAdapterItem<ViewHolderFactory>
	{
		private final long precedingItemId;

		AdNewsAdapterItem(@NonNull NewsAdapterItem precedingItem)
		{
			// Same time as the card it follows; the rank puts it right after that card.
			super(precedingItem.publishedAtMillis);
			// Only the card's id is kept, not the card itself.
			this.precedingItemId = precedingItem.getItemId();
		}

		@Override
		protected int getRank()
		{
			return 1;
		}

		/**
		 * Example: a card with id 41 gives ad id −42, and a card with id 0 gives −1.
		 */
		@Override
		public long getItemId()
		{
			// Negative, so an ad id never equals a news id.
			return -1 - precedingItemId;
		}

		@Override
		public int getViewType()
		{
			return R.id.view_type_default_mobile_ad;
		}

		@Override
		public boolean compareContents(@NonNull SortedItem other)
		{
			// Always true. An ad item carries no data of its own that could change.
			return true;
		}

		@Override
		public ViewHolderFactory getViewHolderFactory()
		{
			// adsCallback is read when the factory runs, that is, when the holder is created. The
			// removal counter is read through the supplier each time the holder asks.
			return parent -> new AdsAdapterItemViewHolder(parent, NewsAdapter.this.adsCallback, () -> NewsAdapter.this.adsRemovalCounter);
		}
	}

	private class ArticleViewHolder extends BindingBaseViewHolder<SoccerNewsCardArticleBinding>
	{
		ArticleViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.soccer_news_card_article);
		}

		@Override
		protected void applyBinding(SoccerNewsCardArticleBinding binding, RecyclerViewItem item)
		{
			// The cast holds because ArticleNewsAdapterItem is the only item type here whose
			// factory builds this holder.
			final ArticleNewsAdapterItem articleItem = (ArticleNewsAdapterItem) item;
			binding.setArticleNewsAdapterItem(articleItem);
			binding.setNewsAgeTextFormatter(newsAgeTextFormatter);
			// The intent is built at tap time from the clicked view's context. It carries the
			// bound item's NewsItem to the article screen.
			binding.setOnNewsCardClickListener(v -> NavigationKt.navigate(v.getContext(),
					new IntentNavigationTarget(NewsDetailActivity.getDetailIntent(v.getContext(), articleItem.getNewsItem()))));
		}
	}

	private class VideoViewHolder extends BindingBaseViewHolder<SoccerNewsCardVideoBinding>
	{
		VideoViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.soccer_news_card_video);
		}

		@Override
		protected void applyBinding(SoccerNewsCardVideoBinding binding, RecyclerViewItem item)
		{
			final VideoNewsAdapterItem videoItem = (VideoNewsAdapterItem) item;
			binding.setVideoNewsAdapterItem(videoItem);
			binding.setNewsAgeTextFormatter(newsAgeTextFormatter);
			// The video screen receives the whole NewsItem as an extra.
			binding.setOnNewsCardClickListener(v -> NavigationKt.navigate(v.getContext(),
					new IntentNavigationTarget(NewsVideoActivity_.intent(v.getContext()).newsItem(videoItem.getNewsItem()).get())));
		}
	}

	/**
	 * Turns a publish time into the age text shown on the cards, e.g. "5 minutes ago".
	 */
	public static class NewsAgeTextFormatter
	{
		@NonNull
		private final Context context;

		NewsAgeTextFormatter(@NonNull Context context)
		{
			this.context = context;
		}

		@Nullable
		public String getString(@Nullable DateTime publishedAt)
		{
			if (publishedAt == null)
				return null;
			// The smallest unit is a minute, so ages are never given in seconds. The text is
			// measured against the clock at bind time and does not update until the card is bound
			// again.
			return DateUtils.getRelativeTimeSpanString(publishedAt.getMillis(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
					.toString();
		}
	}
}
