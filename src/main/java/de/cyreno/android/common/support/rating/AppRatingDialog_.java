/*
 * Subclass that injects AppRatingDialog's dependencies during onCreate, keeps the fragment's
 * content view for id lookups, and defines RatingPref_. RatingPref_ is a typed wrapper over the
 * private "RatingPref" SharedPreferences file, built on AndroidAnnotations helpers. Reader methods
 * return fields with their defaults, and edit() returns an editor whose field methods chain and
 * end in apply(). The reader and editor methods use the same key strings, so a value written
 * through one is read back through the other.
 */
package de.cyreno.android.common.support.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyreno.android.common.app.AppStatistics_;
import de.cyreno.android.common.helper.StringUtil_;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppRatingDialog_
    extends AppRatingDialog
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The notifier is swapped in for the duration of init_ so any view-change registrations go
        // to this instance, then the previous one is restored.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the injected fields exist before onCreateDialog uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Returns null whenever no content view is held, for example before onCreateView or after
        // onDestroyView.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState) {
        return contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference stops lookups from reaching a destroyed view.
        contentView_ = null;
    }

    private void init_(final Bundle savedInstanceState) {
        // getActivity() must be non-null here; onCreate runs after the fragment is attached.
        pref = new RatingPref_(getActivity());
        appStatistics = AppStatistics_.getInstance_(getActivity());
        stringUtil = StringUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tells registered listeners that the view now exists, after the superclass has finished
        // its own setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final static class RatingPref_
        extends SharedPreferencesHelper
    {

        public RatingPref_(final Context context) {
            // Every RatingPref_ instance reads and writes the same private file, so shouldShow and
            // the dialog share state.
            super(context.getSharedPreferences("RatingPref", Context.MODE_PRIVATE));
        }

        public RatingPrefEditor_ edit() {
            return new RatingPrefEditor_(getSharedPreferences());
        }

        public BooleanPrefField ratingActionPerformed() {
            return booleanField("ratingActionPerformed", false);
        }

        public BooleanPrefField postPonedActionPerformed() {
            return booleanField("postPonedActionPerformed", false);
        }

        public BooleanPrefField dismissActionPerformed() {
            return booleanField("dismissActionPerformed", false);
        }

        public BooleanPrefField updatePerformed() {
            return booleanField("updatePerformed", false);
        }

        public IntPrefField usageDay() {
            // Defaults to 0 when no postpone has been recorded.
            return intField("usageDay", 0);
        }

        public IntPrefField lastKnownVersionCode() {
            // The default of -1 marks "no version recorded yet", which shouldShow checks on first
            // run.
            return intField("lastKnownVersionCode", -1);
        }

        public final static class RatingPrefEditor_
            extends EditorHelper<RatingPrefEditor_>
        {

            /**
             * Package-private; callers obtain an editor through edit().
             */
            RatingPrefEditor_(final SharedPreferences preferences) {
                super(preferences);
            }

            public BooleanPrefEditorField<RatingPrefEditor_> ratingActionPerformed() {
                // The key must match the reader field above, or writes and reads would use
                // different entries.
                return booleanField("ratingActionPerformed");
            }

            public BooleanPrefEditorField<RatingPrefEditor_> postPonedActionPerformed() {
                return booleanField("postPonedActionPerformed");
            }

            public BooleanPrefEditorField<RatingPrefEditor_> dismissActionPerformed() {
                return booleanField("dismissActionPerformed");
            }

            public BooleanPrefEditorField<RatingPrefEditor_> updatePerformed() {
                return booleanField("updatePerformed");
            }

            public IntPrefEditorField<RatingPrefEditor_> usageDay() {
                return intField("usageDay");
            }

            public IntPrefEditorField<RatingPrefEditor_> lastKnownVersionCode() {
                return intField("lastKnownVersionCode");
            }

        }

    }

}
