/*
 * Reacts to RecyclerView scrolling by reading the date of the first visible item and passing its
 * start of day to an optional consumer. It also shows or hides up to two buttons, depending on
 * whether the visible range lies ahead of or behind today. All of this needs an adapter that
 * implements ItemAdapter and a LinearLayoutManager; with anything else each scroll event is
 * ignored. Each button wrapper owns a lazily built ValueAnimator that fades and slides the view,
 * and it remembers the last requested visibility so repeated scroll events do not restart the
 * animation.
 */
package de.cyreno.android.common.soccer.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.helper.LazyReference;
import de.cyreno.android.common.ui.util.DimensionConverter;

import java.util.HashSet;
import java.util.Set;

import java8.util.Optional;
import java8.util.function.Consumer;

import org.joda.time.DateTime;

public class SoccerScheduleScrollDateListener extends RecyclerView.OnScrollListener {
	/**
	 * The adapter of the observed list must implement this so positions can be mapped to dates; a
	 * null date means the position has none, and the caller then skips its update.
	 */
	public interface ItemAdapter
	{
		@Nullable DateTime getItemDate(int position);
	}


	@Nullable
	private final Consumer<DateTime> dateConsumer;
	@NonNull
	private final Set<ScrollButton> buttons;

	public SoccerScheduleScrollDateListener(@Nullable Consumer<DateTime> dateConsumer, @Nullable View button1, @Nullable View button2)
	{
		this.dateConsumer = dateConsumer;
		this.buttons = new HashSet<>();
		// Both buttons use the same 16dp distance with opposite signs, so the top button slides
		// down into place from above and the bottom one slides up from below.
		final int offset = DimensionConverter.dpToPx(16); //dp to px
		if(button1 != null)
		{
			buttons.add(new TopScrollButton(button1, offset));
		}
		if(button2 != null)
		{
			buttons.add(new BottomScrollButton(button2, -offset));
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		calculateDateReceivers(recyclerView);
	}

	private void calculateDateReceivers(RecyclerView recyclerView)
	{
		// Nothing would receive a result, so the adapter and layout checks are skipped as well.
		if(dateConsumer == null && buttons.isEmpty())
		{
			return;
		}
		if(!(recyclerView.getAdapter() instanceof ItemAdapter))
		{
			return;
		}
		if(!(recyclerView.getLayoutManager() instanceof LinearLayoutManager))
		{
			return;
		}
		final ItemAdapter adapter = (ItemAdapter) recyclerView.getAdapter();
		final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		int first = layoutManager.findFirstVisibleItemPosition();
		// Computed once per scroll event and shared by all buttons, so both compare against the
		// same midnight.
		final DateTime today = DateTime.now().withTimeAtStartOfDay();
		if(dateConsumer != null)
		{
			final DateTime itemDate = adapter.getItemDate(first);
			// Returning here also skips the button updates for this event whenever the first
			// visible item has no date.
			if(itemDate == null)
			{
				return;
			}
			final DateTime desiredFirstDate = itemDate.withTimeAtStartOfDay();
			dateConsumer.accept(desiredFirstDate);
		}
		// Buttons look at the item just above the first visible one, clamped at zero: first
		// visible 5 gives 4, and first visible 0 gives -1, which becomes 0.
		first--;
		first = Math.max(0, first);
		for(ScrollButton button : buttons)
		{
			button.calculateVisibility(today, first, adapter, layoutManager);
		}
	}

	private abstract class ScrollButton
	{
		@NonNull
		protected final View button;
		/**
		 * The signed slide offset in pixels; the visible end of the animation always sits at
		 * translation 0.
		 */
		final int translationDistance;
		/**
		 * The last target visibility that was requested, seeded from the view, not the view's live
		 * state while it animates.
		 */
		int currentVisibility;
		@NonNull
		protected final LazyReference<ValueAnimator> animator;

		private ScrollButton(@NonNull final View button, int translationDistance)
		{
			this.button = button;
			this.translationDistance = translationDistance;
			this.currentVisibility = button.getVisibility();
			// Built on first use by setDesiredVisibility; the same animator is reused for every
			// later show or hide.
			this.animator = new LazyReference<>(() -> {
				final ValueAnimator valueAnimator = new ValueAnimator();
				valueAnimator.setFloatValues(0f, 1f);
				valueAnimator.setInterpolator(new LinearInterpolator());
				valueAnimator.setDuration(200);
				valueAnimator.addUpdateListener(animation -> Optional.ofNullable(button).ifPresent(view -> {
					final float currentValue = (float) animation.getAnimatedValue();
					view.setAlpha(currentValue);
					// Translation is d*v - d. With d = 48px, v = 0 gives -48, v = 0.5 gives -24
					// and v = 1 gives 0. At v = 0 the view is also GONE with alpha 0.
					view.setTranslationY(translationDistance * currentValue - translationDistance);
					view.setVisibility(currentValue == 0f ? View.GONE : View.VISIBLE);
				}));
				return valueAnimator;
			});
		}

		protected abstract void calculateVisibility(DateTime today, int first, ItemAdapter adapter, LinearLayoutManager layoutManager);

		/**
		 * Ignores repeated requests for the current target. A running animation is reversed so the
		 * view turns back from where it is. Otherwise it runs 0→1 to show and 1→0 to hide.
		 */
		void setDesiredVisibility(int desiredVisibility)
		{
			if(desiredVisibility == currentVisibility)
			{
				return;
			}
			currentVisibility = desiredVisibility;
			final ValueAnimator valueAnimator = this.animator.get();
			if(valueAnimator.isRunning())
			{
				valueAnimator.reverse();
			}
			else
			{
				valueAnimator.setFloatValues(desiredVisibility == View.VISIBLE ? 0f : 1f, desiredVisibility == View.VISIBLE ? 1f : 0f);
				valueAnimator.start();
			}
		}
	}

	private class TopScrollButton extends ScrollButton
	{
		private TopScrollButton(@NonNull final View button, int translationDistance)
		{
			super(button, translationDistance);
		}

		@Override
		protected void calculateVisibility(DateTime today, int first, ItemAdapter adapter, LinearLayoutManager layoutManager)
		{
			final DateTime itemDate = adapter.getItemDate(first);
			if(itemDate == null)
			{
				return;
			}
			final DateTime firstDate = itemDate.withTimeAtStartOfDay();
			// Shown only when the item above the first visible one is after today, is not at index
			// 0, and falls on a different day from item 0. If item 0 has no date, the comparison
			// with null is false, so only the first two conditions decide.
			setDesiredVisibility(firstDate.isAfter(today) && first != 0 && !firstDate.equals(Optional.ofNullable(adapter.getItemDate(0)).map(DateTime::withTimeAtStartOfDay).orElse(null)) ? View.VISIBLE : View.GONE);
		}
	}

	private class BottomScrollButton extends ScrollButton
	{
		private BottomScrollButton(@NonNull final View button, int translationDistance)
		{
			super(button, translationDistance);
		}

		@Override
		protected void calculateVisibility(DateTime today, int first, ItemAdapter adapter, LinearLayoutManager layoutManager)
		{
			// Ignores `first` and checks the last visible item instead: the button appears only
			// when even that item is before today, that is, the whole visible range is in the
			// past.
			final DateTime itemDate = adapter.getItemDate(layoutManager.findLastVisibleItemPosition());
			if(itemDate == null)
			{
				return;
			}
			final DateTime lastDate = itemDate.withTimeAtStartOfDay();
			setDesiredVisibility(lastDate.isBefore(today) ? View.VISIBLE : View.GONE);
		}
	}


}
