/*
 * Subclass that fills the base fragment's injected fields before the base lifecycle runs. In
 * onCreate it installs its own view-change notifier, then calls init_. init_ reads two boolean
 * resources, gets the LiveStreamUtils and AMLAdsManager instances for the activity, and calls
 * setup. Then super.onCreate runs and the previous notifier is restored. The content view is kept
 * from onCreateView to onDestroyView for id lookups, and the builder always creates this subclass.
 */
package de.cyreno.android.common.livetv.ui.overview;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager_;
import de.cyreno.android.common.livetv.LiveStreamUtils_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveTvOverviewFragment_ extends LiveTvOverviewFragment implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ and super.onCreate go to this fragment's notifier. The
        // previous notifier is restored afterwards, so other components keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, because base onCreate, onCreateView and onViewCreated
        // use the fields and the adapter that init_ sets up.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after it is destroyed, rather than failing.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that lookups after the view is gone return null instead of reaching stale
        // views.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity is non-null here because onCreate runs only after the fragment is attached.
        Resources resources_ = this.getActivity().getResources();
        iap_ad_show_in_livetv = resources_.getBoolean(R.bool.iap_ad_show_in_livetv);
        cast_icon_live_tv = resources_.getBoolean(R.bool.cast_icon_live_tv);
        liveStreamUtils = LiveStreamUtils_.getInstance_(getActivity());
        adsManager = AMLAdsManager_.getInstance_(getActivity());
        setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the base class has attached the adapter and the
        // observer.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LiveTvOverviewFragment> {

        @Override
        public LiveTvOverviewFragment build() {
            // Building this subclass rather than the base class means the fields are injected;
            // args holds whatever was set on the builder.
            LiveTvOverviewFragment_ fragment_ = new LiveTvOverviewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
