/*
 * Subclass that wires TVPMainActivity's fields and views. onCreate installs its own view-change
 * notifier, and init_ registers the activity with it, fetches the search delegate and navigation
 * helpers, and restores activeItemId. super.onCreate runs next, then the previous notifier is put
 * back and the layout is set. Each setContentView call fires onViewChanged, which looks up the
 * toolbar and search view and then calls initViews.
 */
package de.melvono.cyreno.epg.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.ferfalk.simplesearchview.SimpleSearchView;

import de.melvono.cyreno.epg.R;
import de.melvono.cyreno.epg.TVPBottomNavigation_;
import de.melvono.cyreno.epg.TVPDrawerMenu_;
import de.cyreno.android.common.data.preloader.Preloader;
import de.cyreno.android.common.epg.data.EpgDataPreloader;
import de.cyreno.android.common.epg.data.EpgInitialDataPackage;
import de.cyreno.android.common.search.SearchViewDelegate_;
import de.cyreno.android.common.ui.navigation.FABNavigation_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Preloader(dataClass = EpgInitialDataPackage.class, key = "epg_data", using = EpgDataPreloader.class)
public final class TVPMainActivity_
    extends TVPMainActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier. The setContentView overrides fire it so onViewChanged runs after each
     * layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier as the current one, so the
        // registerOnViewChangedListener call in init_ attaches to it. The previous notifier is
        // restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the helpers and the restored activeItemId are already set
        // when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored. It triggers onViewChanged, and through it
        // initViews, so views are bound only from this point.
        setContentView(R.layout.activity_fragment_full_navigation);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        searchViewDelegate = SearchViewDelegate_.getInstance_(this);
        drawerMenu = TVPDrawerMenu_.getInstance_(this);
        bottomNavigation = TVPBottomNavigation_.getInstance_(this);
        fabNavigation = FABNavigation_.getInstance_(this);
        // Restores the saved item before lifecycle callbacks are registered.
        restoreSavedInstanceState_(savedInstanceState);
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
        // The toolbar is an inherited field. If the layout lacks either id, findViewById returns
        // null and the field stays null.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        searchView = (SimpleSearchView) hasViews.internalFindViewById(R.id.searchView);
        // Called only after both views are looked up, because initViews passes searchView to the
        // delegate.
        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that restoreSavedInstanceState_ reads, so the selected navigation item
        // survives recreation.
        outState.putLong("activeItemId", activeItemId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On a first start there is no bundle, so activeItemId keeps its current value.
        if (savedInstanceState == null) {
            return;
        }
        // getLong returns 0 if the key is absent from a non-null bundle.
        activeItemId = savedInstanceState.getLong("activeItemId");
    }

}
