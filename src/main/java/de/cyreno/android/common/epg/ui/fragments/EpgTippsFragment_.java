/*
 * Sets up EpgTippsFragment in onCreate and wires its views once they exist. Before super.onCreate
 * it reads the two resource flags, gets the loader, stream utils and preload helper for the
 * activity, and calls setup. It registers as a view listener, so onViewCreated leads to
 * onViewChanged, which finds loadingUi and list and then calls initViews. onDestroyView drops the
 * view references, and the builder creates this subclass with the given arguments.
 */
package de.cyreno.android.common.epg.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.R;
import de.cyreno.android.common.data.preloader.DataPreloadHelper_;
import de.cyreno.android.common.epg.ui.highlights.EpgHighlightsDataLoader_;
import de.cyreno.android.common.livetv.LiveStreamUtils_;
import de.cyreno.android.common.ui.data.LoadingUI;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EpgTippsFragment_ extends EpgTippsFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is swapped in so the registration inside init_ goes to it;
        // the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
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
        contentView_ = null;
        loadingUi = null;
        list = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Needs an attached activity, which onCreate has.
        Resources resources_ = this.getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        iap_ad_show_in_tips = resources_.getBoolean(R.bool.iap_ad_show_in_tips);
        cast_icon_epg = resources_.getBoolean(R.bool.cast_icon_epg);
        dataLoader = EpgHighlightsDataLoader_.getInstance_(getActivity());
        liveStreamUtils = LiveStreamUtils_.getInstance_(getActivity());
        dataPreloadHelper = DataPreloadHelper_.getInstance_(getActivity());
        // Called before super.onCreate so the selection callback and options menu flag are set
        // from the start.
        setup();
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
        // Both views are looked up before initViews, which uses list.
        loadingUi = ((LoadingUI) hasViews.internalFindViewById(R.id.loadingUi));
        list = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
        initViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, EpgTippsFragment> {

        @Override
        public EpgTippsFragment build() {
            EpgTippsFragment_ fragment_ = new EpgTippsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
