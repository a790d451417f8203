/*
 * Wires CompetitionGamedayFragment into the Android lifecycle through AndroidAnnotations. In
 * onCreate it reads the competition, competitionId and initialGameday arguments, obtains the
 * loader and ads-manager singletons for the activity, and calls setup(). After the view is
 * created, onViewChanged looks up loadingUi, btnTop and list by id and then calls initViews().
 * FragmentBuilder_ creates instances with their argument Bundle, and setLoading is forced onto the
 * main thread.
 */
package de.cyreno.android.common.soccer.competitions;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager_;
import de.cyreno.android.common.epg.data.BroadcastsLoader_;
import de.cyreno.android.common.epg.data.ChannelsLoader_;
import de.cyreno.android.common.soccer.data.TvDataLoader_;
import de.cyreno.android.common.soccer.data.competition.CompetitionsLoader_;
import de.cyreno.android.common.soccer.data.gameday.GamedayLoader_;
import de.cyreno.android.common.soccer.data.team.TeamsLoader_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompetitionGamedayFragment_ extends CompetitionGamedayFragment
        implements HasViews, OnViewChangedListener
{
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier while init_ runs, so the listener registration inside
        // init_ attaches to this fragment. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that loaders and setup() are ready before the base class
        // continues.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView is null before onCreateView and after onDestroyView, so lookups then yield
        // null.
        if (contentView == null) {
            return null;
        }
        return (T) contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Dropping view references after the view is destroyed stops the fragment from holding the
        // old hierarchy.
        super.onDestroyView();
        contentView = null;
        list = null;
        loadingUi = null;
        btnTop = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        competitionsLoader = CompetitionsLoader_.getInstance_(getActivity());
        gamedayLoader = GamedayLoader_.getInstance_(getActivity());
        broadcastsLoader = BroadcastsLoader_.getInstance_(getActivity());
        channelsLoader = ChannelsLoader_.getInstance_(getActivity());
        teamsLoader = TeamsLoader_.getInstance_(getActivity());
        tvDataLoader = TvDataLoader_.getInstance_(getActivity());
        adsManager = AMLAdsManager_.getInstance_(getActivity());
        // setup() uses tvDataLoader, broadcastsLoader, channelsLoader and adsManager, so it must
        // come after they are assigned.
        setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds views and initializes them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        loadingUi = hasViews.internalFindViewById(R.id.loadingUi);
        btnTop = hasViews.internalFindViewById(R.id.btnTop);
        list = hasViews.internalFindViewById(R.id.list);
        // initViews runs only after all three views are bound, because doInitViews dereferences
        // list and btnTop.
        initViews();
    }

    /**
     * Only keys present in the Bundle overwrite fields. Absent keys leave the defaults, for
     * example initialGameday stays 0.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("competition")) {
                competition = args_.getParcelable("competition");
            }
            if (args_.containsKey("competitionId")) {
                competitionId = args_.getInt("competitionId");
            }
            if (args_.containsKey("initialGameday")) {
                initialGameday = args_.getInt("initialGameday");
            }
        }
    }

    @Override
    public void setLoading(final boolean loading) {
        // Calls directly on the main thread; from any other thread the call is posted to the UI
        // thread with no delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setLoading(loading);
        } else {
            UiThreadExecutor
                    .runTask(
                            "", new Runnable() {
                                @Override
                                public void run() {
                                    CompetitionGamedayFragment_.super.setLoading(loading);
                                }
                            }, 0);
        }
    }

    /**
     * Collects arguments into a Bundle, and build() attaches it to a new
     * CompetitionGamedayFragment_ so injectFragmentArguments_ can read it.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, CompetitionGamedayFragment> {

        @Override
        public CompetitionGamedayFragment build() {
            CompetitionGamedayFragment_ fragment_ = new CompetitionGamedayFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ competition(SoccerCompetition competition) {
            args.putParcelable("competition", competition);
            return this;
        }

        public FragmentBuilder_ initialGameday(int initialGameday) {
            args.putInt("initialGameday", initialGameday);
            return this;
        }
    }
}
