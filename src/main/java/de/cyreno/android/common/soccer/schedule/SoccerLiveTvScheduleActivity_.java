/*
 * Wires dependencies and views into the live-TV schedule activity. onCreate installs this
 * activity's notifier while init_ runs, so the activity registers itself as a view-changed
 * listener. init_ creates the ads manager and delegate, reads the "event" extra and initialises
 * data handling before the layout exists. Each setContentView overload then fires onViewChanged,
 * which binds the view fields and only then runs toolbar and view setup. setIntent re-reads the
 * extras so the field follows the current intent.
 */
package de.cyreno.android.common.soccer.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager_;
import de.cyreno.android.common.ui.data.LoadingUI;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SoccerLiveTvScheduleActivity_
    extends SoccerLiveTvScheduleActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so any content view set during
        // super.onCreate still reaches listeners registered in init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
	public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; if the caller's target type does not match the view, the
        // ClassCastException appears at the caller's assignment.
        return (T) findViewById(id);
    }

    /**
     * The ads manager and delegate are assigned before setupAdsManager and before any view
     * binding, because setupDelegate later reads both.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adsManager = AMLAdsManager_.getInstance_(this);
        liveTvScheduleDelegate = SoccerLiveTvScheduleDelegate_.getInstance_(this);
        injectExtras_();
        registerLifecycleCallbacks();
        initDataController();
        setupAdsManager();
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
        // A layout without one of these ids leaves the matching field null.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        root = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.root));
        loadingUi = ((LoadingUI) hasViews.internalFindViewById(R.id.loadingUi));
        list = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
        btnTop = ((Button) hasViews.internalFindViewById(R.id.btnTop));
        btnBottom = ((Button) hasViews.internalFindViewById(R.id.btnBottom));
        // Runs only after every field above is bound, so setup code sees the views.
        setupToolbar();
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or no "event" key, event keeps its previous value. If the key holds a
        // non-string, Bundle.getString returns null.
        if (extras_!= null) {
            if (extras_.containsKey("event")) {
                event = extras_.getString("event");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // getIntent now returns newIntent, so the extras are injected again to match it.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
