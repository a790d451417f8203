/*
 * Subclass of CompetitionSelectionActivity that fills in its fields using AndroidAnnotations
 * helpers. onCreate puts its own view-change notifier in place while init_ and the superclass
 * onCreate run, then puts the previous one back. init_ sets soccerSettings before reading the
 * extras, because setCompetitions reads that setting. Each setContentView variant fires the
 * notifier, and onViewChanged then looks up the toolbar, root and selection views and calls
 * setupToolbar.
 */
package de.cyreno.android.common.soccer.competitions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.R;
import de.cyreno.android.common.soccer.settings.SoccerSettings_;

import org.androidannotations.api.bundle.BundleHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompetitionSelectionActivity_
extends CompetitionSelectionActivity
implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only for the length of onCreate, so listeners registered in
        // init_ attach to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so settings and competitions are in place for the
        // superclass's setup.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Has to come before injectExtras_, because setCompetitions reads soccerSettings.
        soccerSettings = SoccerSettings_.getInstance_(this);
        injectExtras_();
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // toolbar and root are inherited fields, filled once a content view has been set.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        root = (CoordinatorLayout) hasViews.internalFindViewById(R.id.root);
        selectionView = (CompetitionSelectionView) hasViews.internalFindViewById(R.id.selectionView);
        // setupToolbar runs each time a content view is set, after the toolbar field is assigned.
        setupToolbar();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without any extras, setCompetitions is not called and competitions stays null. With
        // extras but no "setCompetitions" key, it is called with null and becomes an empty map.
        if (extras_!= null) {
            setCompetitions(extras_.containsKey("setCompetitions")
                    ? BundleHelper.getParcelableArray(extras_, "setCompetitions", SoccerCompetition[].class) : null);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent rebuilds the competition map from its extras.
        injectExtras_();
    }

}
