/*
 * Concrete team overview fragment that does its own dependency setup and view lookup. onCreate
 * installs a notifier and injects the team argument. It then fetches instances of the API,
 * loaders, ads manager and debug helper, restores saved state, creates the lazy loader futures and
 * builds the click listeners. onViewCreated then fires onViewChanged, which binds list and
 * loadingUi and calls init. The team travels under the key "team" in both the fragment arguments
 * and the saved state, and FragmentBuilder_ creates an instance carrying it.
 */
package de.cyreno.android.common.soccer.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager_;
import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.epg.data.BroadcastsLoader_;
import de.cyreno.android.common.epg.data.ChannelsLoader_;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_;
import de.cyreno.android.common.soccer.data.TvDataLoader_;
import de.cyreno.android.common.soccer.data.competition.CompetitionsLoader_;
import de.cyreno.android.common.soccer.data.game.GamesLoader_;
import de.cyreno.android.common.soccer.data.team.TeamsLoader_;
import de.cyreno.android.common.soccer.news.TeamNewsLoader_;
import de.cyreno.android.common.ui.data.LoadingUI;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SoccerTeamDetailOverviewFragment_ extends SoccerTeamDetailOverviewFragment
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only while init_ runs, so the listener registration
        // inside init_ attaches to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is
        // cleared then.
        return ((null == contentView_)?null:(T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment holds no destroyed views; init must not run
        // again until onViewChanged rebinds them.
        contentView_ = null;
        list = null;
        loadingUi = null;
    }

    /**
     * Order matters: the saved team is restored after the argument and so replaces it. Both happen
     * before setupLoaders and initInterstitial, and every dependency is assigned before init can
     * use it.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.api = CFApi_.getInstance_(getActivity());
        this.teamsLoader = TeamsLoader_.getInstance_(getActivity());
        this.gamesLoader = GamesLoader_.getInstance_(getActivity());
        this.competitionsLoader = CompetitionsLoader_.getInstance_(getActivity());
        this.tvDataLoader = TvDataLoader_.getInstance_(getActivity());
        this.channelsLoader = ChannelsLoader_.getInstance_(getActivity());
        this.broadcastsLoader = BroadcastsLoader_.getInstance_(getActivity());
        this.teamNewsLoader = TeamNewsLoader_.getInstance_(getActivity());
        this.adsManager = AMLAdsManager_.getInstance_(getActivity());
        this.debugOverrideUtil = DebugOverrideUtil_.getInstance_(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
        setupLoaders();
        initInterstitial();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SoccerTeamDetailOverviewFragment_.FragmentBuilder_ builder() {
        return new SoccerTeamDetailOverviewFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once the view exists; init needs both views, so they are looked up before it is
        // called.
        list = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
        loadingUi = ((LoadingUI) hasViews.internalFindViewById(R.id.loadingUi));
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("team")) {
                team = ((SoccerTeam) args_.getParcelable("team"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("team", team);
    }

    /**
     * Without saved state the team from the arguments stays; with saved state the saved value
     * replaces it.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        team = ((SoccerTeam) savedInstanceState.getParcelable("team"));
    }

    /**
     * Collects arguments and creates the fragment with them; team is the only argument it sets.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<SoccerTeamDetailOverviewFragment_.FragmentBuilder_, SoccerTeamDetailOverviewFragment> {


        @Override
        public SoccerTeamDetailOverviewFragment build() {
            SoccerTeamDetailOverviewFragment_ fragment_ = new SoccerTeamDetailOverviewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SoccerTeamDetailOverviewFragment_.FragmentBuilder_ team(SoccerTeam team) {
            args.putParcelable("team", team);
            return this;
        }
    }
}
