/*
 * Lets the user choose which soccer competitions to show and saves the rest as excluded.
 * setCompetitions builds a map from each competition to whether it is currently not excluded in
 * SoccerSettings, and getContentView hands that map to the layout binding. The Done menu item
 * reads the chosen ids back from selectionView and stores every other competition id as excluded.
 * The home button closes the screen without saving. soccerSettings has to be set before
 * setCompetitions runs, because the map reads it.
 */
package de.cyreno.android.common.soccer.competitions;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.ActivitySoccerCompetitionSelectionViewBinding;
import de.cyreno.android.common.soccer.settings.SoccerSettings;
import de.cyreno.android.common.ui.activities.ToolbarActivity;

import java.util.Map;
import java.util.Set;

import java8.util.J8Arrays;
import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class CompetitionSelectionActivity extends ToolbarActivity {

    CompetitionSelectionView selectionView;

    SoccerSettings soccerSettings;

    private Map<SoccerCompetition, Boolean> competitions;

    /**
     * A null array gives an empty map. Collectors.toMap throws IllegalStateException if two equal
     * competitions appear in the array.
     */
    protected void setCompetitions(SoccerCompetition[] competitions) {
        this.competitions = Optional.ofNullable(competitions)
                                    .stream()
                                    .flatMap(J8Arrays::stream)
                                    .collect(Collectors.toMap(competition -> competition,
                                                              competition -> !soccerSettings.isExcludedCompetition(
                                                                      competition)));
    }

    @Override
    protected View getContentView(ViewGroup content) {
        ActivitySoccerCompetitionSelectionViewBinding binding = DataBindingUtil.inflate(this.getLayoutInflater(),
                                                                                        R.layout.activity_soccer_competition_selection_view,
                                                                                        content,
                                                                                        false);
        // Binds the map as built by setCompetitions. If it was never called, this is null.
        binding.setCompetitions(this.competitions);
        return binding.getRoot();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();

        // Show the close icon
        this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);

        // The title is set after super.setupToolbar so it is not overwritten by the base setup.
        this.setTitle(R.string.soccer_filter_competitions_header);
    }

    /**
     * Provide the action menu.
     *
     * @param menu The menu to inflate.
     * @return {@code true} to display the menu, {@code false} otherwise.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater()
            .inflate(R.menu.soccer_competition_selection, menu);

        return true;
    }

    /**
     * React to option items being tapped.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_done) {
            // Holds the ids of the competitions that are ticked.
            final Set<Integer> selectedCompetitions = this.selectionView.getSelection();

            // Excluded ids are all known competitions minus the selection. Ids from the selection
            // that are not in the map are ignored.
            Set<Integer> excludedCompetitionIds = StreamSupport.stream(this.competitions.keySet())
                                                               .map(SoccerCompetition::getId)
                                                               .filter(id -> !selectedCompetitions.contains(id))
                                                               .collect(Collectors.toSet());
            // Replaces the stored exclusions with this set.
            this.soccerSettings.setExcludedCompetitionIds(excludedCompetitionIds);

            this.setResult(RESULT_OK);
            this.finish();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Leaves the stored exclusions unchanged.
            this.setResult(RESULT_CANCELED);
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
