/*
 * Lists soccer games vertically, sorted by start time, as data-bound rows with a thin separator
 * between them. setData replaces the data. recycleViews then grows or shrinks the children to
 * match, reusing rows that already exist. updateBindings pushes each game and the current click
 * listener into its row. The bindings list mirrors the children index by index, so row i and
 * binding i always belong to the same game.
 */
package de.cyreno.android.common.soccer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.SoccerGameItemBinding;
import de.cyreno.android.common.soccer.data.team.GameTeamsContainer;
import de.cyreno.android.common.ui.util.DimensionConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import java8.util.function.BiConsumer;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class SoccerStaticGameListView extends LinearLayout {

	/**
	 * Games in ascending start-time order; never null, because it starts empty and a null input
	 * becomes an empty list.
	 */
	private List<GameTeamsContainer> data;
	/**
	 * One binding per inflated row, in child order; updateBindings reads it by the same index as
	 * data.
	 */
	private List<SoccerGameItemBinding> bindings;
	@Nullable
	private BiConsumer<Context, GameTeamsContainer> onClickListener;

	private Paint separatorPaint;
	private int separatorHeight;

	public SoccerStaticGameListView(final Context context) {
		super(context);
		init();
	}

	public SoccerStaticGameListView(final Context context, @Nullable final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SoccerStaticGameListView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public SoccerStaticGameListView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);

		data = Collections.emptyList();
		bindings = new ArrayList<>();

		// separator
		final int separatorColor = ContextCompat.getColor(getContext(), R.color.separator);
		separatorPaint = new Paint();
		separatorPaint.setColor(separatorColor);
		// Separator thickness of 1dp converted to pixels; drawChild uses it as the rectangle
		// height.
		separatorHeight = DimensionConverter.dpToPx(1);

		if (isInEditMode()) {
			View.inflate(getContext(), R.layout.soccer_game_item, this);
			View.inflate(getContext(), R.layout.soccer_game_item, this);
			View.inflate(getContext(), R.layout.soccer_game_item, this);
		}
	}


	public void setData(final @Nullable Collection<GameTeamsContainer> soccerGameList) {
		// Copies the input into a new list sorted by the game's start time, earliest first.
		this.data = soccerGameList == null ? Collections.emptyList() : StreamSupport.stream(soccerGameList)
				.sorted((lhs, rhs) -> lhs.getGame().getStarttime().compareTo(rhs.getGame().getStarttime()))
				.collect(Collectors.toList());
		updateContent();
	}

	/**
	 * Re-applies the listener to the existing rows without inflating anything; passing null
	 * removes click handling from every row.
	 */
	public void setOnClickListener(final @Nullable BiConsumer<Context, GameTeamsContainer> listener) {
		this.onClickListener = listener;
		updateBindings();
	}


	private void updateContent() {
		// Must run before updateBindings, which calls bindings.get(i) for every data index and
		// needs a binding for each one.
		recycleViews();
		updateBindings();
	}

	/**
	 * removes or creates Views when needed.
	 */
	private void recycleViews() {
		// Positive means surplus rows and negative means missing ones. For example, 5 rows and 3
		// games give 2, so the last two rows go; 2 rows and 4 games give -2, so two rows are
		// inflated.
		final int sizeDiff = getChildCount() - data.size();
		if (sizeDiff > 0) {
			// remove views
			for (int j = 0; j < sizeDiff; j++) {
				removeViewAt(getChildCount() - 1);
				// Removes from the end of both the children and the bindings in step, so the index
				// pairing between them holds.
				bindings.remove(bindings.size() - 1);
			}

		} else if (sizeDiff < 0) {
			// create views

			final LayoutInflater inflater = LayoutInflater.from(getContext());
			for (int j = 0; j < Math.abs(sizeDiff); j++) {
				final SoccerGameItemBinding view = DataBindingUtil.inflate(inflater, R.layout.soccer_game_item, this, true);
				bindings.add(view);
			}
		}
	}

	private void updateBindings() {
		for (int i = 0; i < data.size(); i++) {
			final GameTeamsContainer soccerGame = data.get(i);
			final SoccerGameItemBinding view = bindings.get(i);
			view.setContainer(new de.cyreno.android.common.soccer.data.team.GameTeamsContainer(soccerGame.getGame(), soccerGame.getTeamA(), soccerGame.getTeamB()));

			if (onClickListener != null) {
				// The lambda captures this row's game, so a click reports the game shown in that
				// row, not the one at its index later.
				view.getRoot().setOnClickListener(v -> onClickListener.accept(v.getContext(), soccerGame));
			} else {
				// Clears any listener a reused row kept from an earlier call.
				view.getRoot().setOnClickListener(null);
			}
		}
	}

	@Override
	protected boolean drawChild(final Canvas canvas, final View child, final long drawingTime) {
		// The child is drawn first so the separator is painted over its bottom edge.
		final boolean ret = super.drawChild(canvas, child, drawingTime);
		final int index = indexOfChild(child);

		// draw separator, if not last child
		if (index != getChildCount() - 1) {
			final float endX = getMeasuredWidth();
			final int heightDiff = child.getMeasuredHeight();
			// Position follows from this child's height times its index plus one, which treats
			// rows as equally tall. For example, 120px rows at index 2 give endY 360, with the bar
			// filling the separatorHeight pixels just above it.
			final float endY = heightDiff * (index + 1);
			final float startY = endY - separatorHeight;
			canvas.drawRect(0, startY, endX, endY, separatorPaint);
		}

		return ret;
	}
}
