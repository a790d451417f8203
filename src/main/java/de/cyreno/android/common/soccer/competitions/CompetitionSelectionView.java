/*
 * A vertical RecyclerView that shows the competition checklist through its own
 * CompetitionSelectionAdapter. Every constructor runs init, which sets the layout manager, spacing
 * decoration and adapter. setCompetitions and getSelection pass straight through to that adapter,
 * so the selection lives only in the adapter.
 */
package de.cyreno.android.common.soccer.competitions;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.ui.util.DimensionConverter;
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration;

import java.util.Map;
import java.util.Set;

public class CompetitionSelectionView extends RecyclerView {

    private CompetitionSelectionAdapter adapter;

    public CompetitionSelectionView(Context context) {
        super(context);
        this.init();
    }

    public CompetitionSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public CompetitionSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    /**
     * Creates the adapter before it is attached, so the two public methods can use it as soon as
     * any constructor returns.
     */
    private void init() {
        this.adapter = new CompetitionSelectionAdapter();
        this.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
        // Adds spacing between rows, using a 1 dp value converted to pixels.
        this.addItemDecoration(new SpacingDecoration(1,
                                                     DimensionConverter.dpToPx(1)));

        this.setAdapter(this.adapter);
    }

    public void setCompetitions(Map<SoccerCompetition, Boolean> competitionsSelection) {
        this.adapter.setCompetitions(competitionsSelection);
    }

    public Set<Integer> getSelection() {
        return this.adapter.getSelection();
    }
}
