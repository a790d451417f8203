/*
 * Sets up NewsFragment from fragment arguments, saved state and loader singletons, and binds its
 * views. onCreate runs init_ first: it registers the view listener, reads the
 * team/game/competition arguments, lets saved state override them, fetches the ads manager and the
 * four loaders, and then picks the content adapter from whichever filter ended up set. Once the
 * view is created, onViewChanged finds loadingUi and list and runs the view setup.
 * FragmentBuilder_ writes the same argument keys that injectFragmentArguments_ reads.
 */
package de.cyreno.android.common.soccer.news;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsFragment_
    extends NewsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView. It is null before that and after onDestroyView, and view
     * lookups depend on it.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Routes the listener registered in init_ to this fragment's notifier during creation,
        // then puts the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            // With no view, or once the view is destroyed, every lookup returns null instead of
            // failing.
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // View references are cleared together with the root so that the destroyed view hierarchy
        // is not held.
        loadingUi = null;
        list = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The loaders must be assigned here, before setupContentAdapter; the content adapters read
        // them when each load runs.
        adsManager = AMLAdsManager_.getInstance_(getActivity());
        gameNewsLoader = GameNewsLoader_.getInstance_(getActivity());
        teamNewsLoader = TeamNewsLoader_.getInstance_(getActivity());
        competitionNewsLoader = CompetitionNewsLoader_.getInstance_(getActivity());
        soccerNewsLoader = SoccerNewsLoader_.getInstance_(getActivity());
        // Saved state is read after the arguments, so a recreated fragment keeps the filters it
        // saved.
        restoreSavedInstanceState_(savedInstanceState);
        setup();
        // Must come last: it reads the team, game and competition fields set just above.
        setupContentAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        loadingUi = hasViews.internalFindViewById(R.id.loadingUi);
        list = hasViews.internalFindViewById(R.id.list);
        // loadingUi and list must be assigned before initViews and init, because init configures
        // list.
        initViews();
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing key leaves that filter null, and with no filters at all the fallback adapter
        // is used.
        if (args_!= null) {
            if (args_.containsKey("team")) {
                team = ((SoccerTeam) args_.getParcelable("team"));
            }
            if (args_.containsKey("game")) {
                game = ((SoccerGame) args_.getParcelable("game"));
            }
            if (args_.containsKey("competition")) {
                competition = ((SoccerCompetition) args_.getParcelable("competition"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // All three keys are written even when null, so a restore always resets every filter.
        outState.putParcelable("team", team);
        outState.putParcelable("game", game);
        outState.putParcelable("competition", competition);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        // Each field is overwritten even if its saved value is null.
        team = ((SoccerTeam) savedInstanceState.getParcelable("team"));
        game = ((SoccerGame) savedInstanceState.getParcelable("game"));
        competition = ((SoccerCompetition) savedInstanceState.getParcelable("competition"));
    }

    @Override
    public void setLoading(final boolean loading) {
        // On the main thread the call runs directly; from any other thread it is posted to the UI
        // thread with no delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setLoading(loading);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    NewsFragment_.super.setLoading(loading);
                }
            }
            , 0L);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, NewsFragment>
    {

        public NewsFragment build() {
            NewsFragment_ fragment_ = new NewsFragment_();
            // The fragment reads its filters from these arguments in onCreate, so the builder's
            // setters must be called before build.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ team(SoccerTeam team) {
            args.putParcelable("team", team);
            return this;
        }

        public FragmentBuilder_ game(SoccerGame game) {
            args.putParcelable("game", game);
            return this;
        }

        public FragmentBuilder_ competition(SoccerCompetition competition) {
            args.putParcelable("competition", competition);
            return this;
        }

    }

}
