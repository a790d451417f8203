/*
 * Concrete fragment to instantiate through builder(). In onCreate, before the parent's onCreate,
 * it reads the userOriginatedFromPaywall argument, fetches the dependency singletons for the host
 * activity and calls init(), so every field the parent needs is ready by onViewCreated. It also
 * keeps the content view for id lookups and notifies view-changed listeners once the parent has
 * set up the view.
 */
package de.cyreno.android.common.iap.ui.upgrades;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyreno.android.common.epg.data.ChannelsLoader_;
import de.cyreno.android.common.iap.v3.IapDataManager_;
import de.cyreno.android.common.iap.v3.IapStoreDataManager_;
import de.cyreno.android.common.livetv.data.LiveTvData_;
import de.cyreno.android.common.user.ActingUser_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IapProductPlansFragment_ extends IapProductPlansFragment
        implements HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed while injection and the parent onCreate run, so
        // listeners registered then attach to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists, that is before onCreateView or after onDestroyView.
        return ((T)((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent tears down, so later lookups return null instead of touching a
        // detached view.
        contentView_ = null;
    }

    /**
     * Order matters: arguments come first, then the dependencies, then init(), which calls
     * requireActivity() and so relies on the fragment being attached during onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        actingUser = ActingUser_.getInstance_(getActivity());
        iapDataManager = IapDataManager_.getInstance_(getActivity());
        iapStoreDataManager = IapStoreDataManager_.getInstance_(getActivity());
        channelsLoader = ChannelsLoader_.getInstance_(getActivity());
        liveTvData = LiveTvData_.getInstance_(getActivity());
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the parent has built the list and adapter.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or no key, the field keeps its default of false.
        if (args_!= null) {
            if (args_.containsKey("userOriginatedFromPaywall")) {
                userOriginatedFromPaywall = args_.getBoolean("userOriginatedFromPaywall");
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, IapProductPlansFragment>
    {


        @Override
        public IapProductPlansFragment build() {
            // For example, builder().userOriginatedFromPaywall(true).build() returns an instance
            // whose arguments hold true, which injectFragmentArguments_ copies into the field
            // during onCreate.
            IapProductPlansFragment_ fragment_ = new IapProductPlansFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ userOriginatedFromPaywall(boolean userOriginatedFromPaywall) {
            args.putBoolean("userOriginatedFromPaywall", userOriginatedFromPaywall);
            return this;
        }

    }

}
