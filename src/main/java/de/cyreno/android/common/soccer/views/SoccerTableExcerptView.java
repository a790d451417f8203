/*
 * Builds a short league table: a header row, then one row per team in ascending table position.
 * Each row can carry relegation flags when a RelegationStrategy is set. Every setter rebuilds all
 * children from scratch, and the view stays empty until both a competition and a non-empty team
 * collection exist. The competition is only checked for presence here; the rows are built from the
 * teams alone.
 */
package de.cyreno.android.common.soccer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.databinding.SoccerCompetitionTableHeaderBinding;
import de.cyreno.android.common.databinding.SoccerCompetitionTableItemBinding;
import de.cyreno.android.common.soccer.team.SoccerTeamDetailActivity_;
import de.cyreno.android.common.soccer.util.RelegationStrategy;
import de.cyreno.android.common.ui.util.DimensionConverter;

import java.util.Collection;

import java8.lang.Integers;
import java8.util.stream.StreamSupport;

public class SoccerTableExcerptView extends LinearLayout {

	/**
	 * Only checked for null in updateLayout; none of the rows read it.
	 */
	private SoccerCompetition competition;
	private Collection<SoccerCompetitionTeam> teams;
	@Nullable
	private RelegationStrategy relegationStrategy;

	// paddings
	private int hPadding;
	/**
	 * Top padding of the header row, 16dp in pixels.
	 */
	private int topPadding;
	/**
	 * Top margin above each table row, which leaves a 1dp gap between rows.
	 */
	private int spacingPadding;

	/**
	 * Stores both values but does not call updateLayout, so nothing is shown until one of the
	 * setters runs.
	 */
	public SoccerTableExcerptView(final Context context, final SoccerCompetition competition, final Collection<SoccerCompetitionTeam> teams) {
		super(context);

		this.competition = competition;
		this.teams = teams;
		init();
	}

	public SoccerTableExcerptView(final Context context, @Nullable final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SoccerTableExcerptView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public SoccerTableExcerptView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}


	/**
	 * The dp-to-pixel paddings are computed after the edit-mode preview rows, so those preview
	 * rows never use them; only rows built by updateLayout do.
	 */
	private void init() {
		setOrientation(VERTICAL);

		// preview rows for the layout editor
		if (isInEditMode()) {
			View.inflate(getContext(), R.layout.soccer_competition_table_header, this);
			View.inflate(getContext(), R.layout.soccer_competition_table_item, this);
			View.inflate(getContext(), R.layout.soccer_competition_table_item, this);
			View.inflate(getContext(), R.layout.soccer_competition_table_item, this);
			View.inflate(getContext(), R.layout.soccer_competition_table_item, this);
		}

		// padding
		hPadding = DimensionConverter.dpToPx(8);
		topPadding = DimensionConverter.dpToPx(16);
		spacingPadding = DimensionConverter.dpToPx(1);
	}


	public void setTeams(final Collection<SoccerCompetitionTeam> teams) {
		this.teams = teams;
		updateLayout();
	}

	public void setCompetition(final SoccerCompetition competition) {
		this.competition = competition;
		updateLayout();
	}

	public void setRelegationStrategy(final RelegationStrategy relegationStrategy) {
		this.relegationStrategy = relegationStrategy;
		updateLayout();
	}

	/**
	 * Clears everything and rebuilds, so each setter call inflates the full table again. For
	 * example, setTeams followed by setCompetition builds it twice.
	 */
	private void updateLayout() {
		if (getChildCount() > 0) {
			removeAllViews();
		}

		// Returning here after the clear leaves the view empty whenever the data is incomplete.
		if (competition == null || teams == null || teams.isEmpty()) {
			return;
		}

		addHeaderView();
		addTableItems();
	}


	private void addHeaderView() {
		final SoccerCompetitionTableHeaderBinding tableHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.soccer_competition_table_header, this, true);
		// The header never shows indicator space, even when rows have a strategy.
		tableHeaderBinding.setShowIndicators(false);
		final View tableHeaderView = tableHeaderBinding.getRoot();
		// The horizontal 8dp padding matches what addTableItem gives each row, so the columns line
		// up.
		tableHeaderView.setPadding(hPadding, topPadding, hPadding, 0);
	}

	private void addTableItems() {
		// Rows are appended in position order; forEachOrdered guarantees that order is kept when
		// adding the children.
		StreamSupport.stream(teams)
				// sort
				.sorted((lhs, rhs) -> Integers.compare(lhs.getPosition(), rhs.getPosition()))
				// add all
				.forEachOrdered(this::addTableItem);
	}

	/**
	 * Inflates one data-bound row for a team, sets its relegation flags from the strategy and
	 * applies the spacing. A click opens the team detail screen for a SoccerTeam built from this
	 * ranking.
	 */
	private void addTableItem(final SoccerCompetitionTeam ranking) {

		final SoccerCompetitionTableItemBinding tableItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.soccer_competition_table_item, this, true);
		tableItemBinding.setTeam(ranking);
		tableItemBinding.setIsBottomRelegationTeam(relegationStrategy != null && relegationStrategy.isBottomRelegationTeam(ranking));
		tableItemBinding.setIsBottomTeam(relegationStrategy != null && relegationStrategy.isBottomTeam(ranking));
		tableItemBinding.setIsTopRelegationTeam(relegationStrategy != null && relegationStrategy.isTopRelegationTeam(ranking));
		tableItemBinding.setIsTopTeam(relegationStrategy != null && relegationStrategy.isTopTeam(ranking));
		// Indicators show exactly when a strategy exists, whether or not this team matches any of
		// its flags.
		tableItemBinding.setShowIndicators(relegationStrategy != null);

		// add spacing
		final ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, spacingPadding, 0, 0);
		final View itemView = tableItemBinding.getRoot();
		itemView.setLayoutParams(lp);
		// Keeps the layout's own vertical padding and only overrides the horizontal sides.
		itemView.setPadding(hPadding, itemView.getPaddingTop(), hPadding, itemView.getPaddingBottom());

		// click listener
		itemView.setOnClickListener(v -> NavigationKt.navigate(v.getContext(),
				new IntentNavigationTarget(
						SoccerTeamDetailActivity_.intent(v.getContext())
								.team(new SoccerTeam(ranking))
								.get()
				)));
	}
}
