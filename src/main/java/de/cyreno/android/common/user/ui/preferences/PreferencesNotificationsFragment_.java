/*
 * Extends PreferencesNotificationsFragment with system-service injection, view lookup and a
 * builder. onCreate fills the vibrator field before the superclass runs, onCreateView keeps the
 * returned root view so internalFindViewById can search it, and onViewCreated notifies listeners
 * once that view exists. The cached view is dropped in onDestroyView.
 */
package de.cyreno.android.common.user.ui.preferences;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Keep
public final class PreferencesNotificationsFragment_
    extends PreferencesNotificationsFragment
    implements HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so vibrator is set by then; it relies on the fragment being
        // attached so getActivity is not null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // With no view yet (before onCreateView) or after onDestroyView, lookups return null
        // instead of failing.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference keeps lookups from reaching a destroyed view hierarchy.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        vibrator = ((Vibrator) this.getActivity().getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PreferencesNotificationsFragment_.FragmentBuilder_ builder() {
        return new PreferencesNotificationsFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PreferencesNotificationsFragment_.FragmentBuilder_, PreferencesNotificationsFragment>
    {


        @Override
        public PreferencesNotificationsFragment build() {
            // Instantiates this subclass so the injection above applies, and attaches the
            // arguments collected by the builder.
            PreferencesNotificationsFragment_ fragment_ = new PreferencesNotificationsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
