/*
 * Subclass that sets up the fields init needs, tracks the inflated view, and delays the auto-hide.
 * onCreate runs init_ before super.onCreate. init_ reads channel and permission from the
 * arguments, obtains the broadcasts loader, lets saved state overwrite both fields, and then calls
 * the base init. FragmentBuilder_ creates instances whose arguments use the same keys.
 * startAutoHideTimeout runs the base hide four seconds later on the UI thread, under the task id
 * that the base class cancels.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.LiveTvPermission;
import de.cyreno.android.common.epg.data.BroadcastsLoader_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveTvChannelSelectionPageFragment_
    extends LiveTvChannelSelectionPageFragment
    implements HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Installs this fragment's notifier for the duration of init and restores the previous one
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Returns null before onCreateView and after onDestroyView, when no content view is held.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view reference here keeps lookups from reaching a destroyed view.
        contentView_ = null;
    }

    private void init_(final Bundle savedInstanceState) {
        // Order matters: saved state is applied after the arguments, so restored values win, and
        // init comes last because it reads channel, permission and the loader.
        injectFragmentArguments_();
        broadcastsLoader = BroadcastsLoader_.getInstance_(getActivity());
        this.restoreSavedInstanceState_(savedInstanceState);
        init();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        if (args != null) {
            if (args.containsKey("channel")) {
                channel = args.getParcelable("channel");
            }
            if (args.containsKey("permission")) {
                permission = args.getParcelable("permission");
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the argument keys, so restoreSavedInstanceState_ can read them back when
        // the fragment is recreated.
        outState.putParcelable("channel", channel);
        outState.putParcelable("permission", permission);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LiveTvChannelSelectionPageFragment>
    {

        public LiveTvChannelSelectionPageFragment build() {
            // Arguments set here are what injectFragmentArguments_ reads during onCreate.
            LiveTvChannelSelectionPageFragment_ fragment_ = new LiveTvChannelSelectionPageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ channel(final Channel channel) {
            args.putParcelable("channel", channel);
            return this;
        }

        public FragmentBuilder_ permission(final LiveTvPermission permission) {
            args.putParcelable("permission", permission);
            return this;
        }

    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        // When a saved state exists, both fields are replaced by what it holds.
        channel = ((Channel) savedInstanceState.getParcelable("channel"));
        permission = ((LiveTvPermission) savedInstanceState.getParcelable("permission"));
    }

    @Override
    protected void startAutoHideTimeout() {
        // Schedules the base hide after 4 * 1000 ms = 4 seconds, under the id that
        // cancelAutoHideTimeout cancels.
        UiThreadExecutor.runTask("LiveStreamChannelPageFragment#hideUiTask", new Runnable() {


            @Override
            public void run() {
                LiveTvChannelSelectionPageFragment_.super.startAutoHideTimeout();
            }

        }, 4 * 1000L);
    }

}
