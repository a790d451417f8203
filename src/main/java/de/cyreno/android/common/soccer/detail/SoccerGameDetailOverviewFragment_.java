/*
 * Extends SoccerGameDetailOverviewFragment to fill in its collaborators and view lookups. onCreate
 * swaps in this fragment's own view-change notifier while init_ assigns helper instances obtained
 * through getInstance_ with the hosting activity, then restores the previous notifier. The
 * inflated view is kept from onCreateView to onDestroyView so that lookups go through it, and
 * onViewCreated fires the notifier once the view exists. FragmentBuilder_ builds an instance
 * carrying the given arguments.
 */
package de.cyreno.android.common.soccer.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager_;
import de.cyreno.android.common.app.AppSettings_;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_;
import de.cyreno.android.common.livetv.LiveStreamUtils_;
import de.cyreno.android.common.soccer.checkin.SoccerCheckinManager_;
import de.cyreno.android.common.user.ActingUser_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SoccerGameDetailOverviewFragment_ extends SoccerGameDetailOverviewFragment
    implements HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null when no view exists, that is before onCreateView or after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        contentView_ = view;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference once the view is destroyed stops lookups from reaching a stale
        // hierarchy; they return null instead.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Each helper is fetched with getActivity(), which is available here because onCreate runs
        // after the fragment is attached.
        liveStreamUtils = LiveStreamUtils_.getInstance_(getActivity());
        appSettings = AppSettings_.getInstance_(getActivity());
        actingUser = ActingUser_.getInstance_(getActivity());
        adsManager = AMLAdsManager_.getInstance_(getActivity());
        debugOverrideUtil = DebugOverrideUtil_.getInstance_(getActivity());
        checkinManager = SoccerCheckinManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SoccerGameDetailOverviewFragment_.FragmentBuilder_ builder() {
        return new SoccerGameDetailOverviewFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SoccerGameDetailOverviewFragment_.FragmentBuilder_, SoccerGameDetailOverviewFragment>
    {


        @Override
        public SoccerGameDetailOverviewFragment build() {
            // Builds this subclass so its injection runs, while returning it typed as the base
            // fragment.
            SoccerGameDetailOverviewFragment_ fragment_ = new SoccerGameDetailOverviewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
