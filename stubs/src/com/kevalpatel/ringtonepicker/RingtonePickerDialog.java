/*
 * Stand-in for RingtonePicker (com.kevalpatel2106:ringtonepicker), which no registry here serves:
 * only the members the app calls. A small working picker: a single-choice list of the device's
 * ringtones of the chosen types (RingtoneManager), optionally playing each while it is selected.
 */
package com.kevalpatel.ringtonepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The ringtone picker dialog; built with {@link Builder}. */
public final class RingtonePickerDialog {

    private RingtonePickerDialog() {
    }

    /** Builds and shows the picker. */
    public static final class Builder {

        private final Context context;
        /**
         * In this stub the fragment manager is stored but never used: show() builds a plain
         * AlertDialog on the context, whereas the library's picker is a DialogFragment shown
         * through this manager. So here the dialog is not restored after a configuration change,
         * such as a rotation, and the selection and any sample playing go with it.
         */
        private final FragmentManager fragmentManager;
        private final Set<Integer> ringtoneTypes = new LinkedHashSet<>();
        @Nullable private String title;
        @Nullable private Uri currentRingtoneUri;
        @StringRes private int positiveButtonText = android.R.string.ok;
        @StringRes private int cancelButtonText = android.R.string.cancel;
        private boolean playSampleWhileSelection;
        @Nullable private RingtonePickerListener listener;

        public Builder(@NonNull Context context, @NonNull FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        public Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        public Builder setCurrentRingtoneUri(@Nullable Uri currentRingtoneUri) {
            this.currentRingtoneUri = currentRingtoneUri;
            return this;
        }

        public Builder setPositiveButtonText(@StringRes int positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setCancelButtonText(@StringRes int cancelButtonText) {
            this.cancelButtonText = cancelButtonText;
            return this;
        }

        public Builder setPlaySampleWhileSelection(boolean playSampleWhileSelection) {
            this.playSampleWhileSelection = playSampleWhileSelection;
            return this;
        }

        /** One of RingtoneManager.TYPE_RINGTONE, TYPE_NOTIFICATION, TYPE_ALARM. */
        public Builder addRingtoneType(int ringtoneType) {
            ringtoneTypes.add(ringtoneType);
            return this;
        }

        public Builder setListener(@NonNull RingtonePickerListener listener) {
            this.listener = listener;
            return this;
        }

        public void show() {
            if (listener == null) {
                throw new IllegalArgumentException("Listener cannot be null.");
            }
            if (ringtoneTypes.isEmpty()) {
                ringtoneTypes.add(RingtoneManager.TYPE_RINGTONE);
            }
            final List<String> names = new ArrayList<>();
            final List<Uri> uris = new ArrayList<>();
            for (int type : ringtoneTypes) {
                final RingtoneManager manager = new RingtoneManager(context);
                manager.setType(type);
                try {
                    final Cursor cursor = manager.getCursor();
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            names.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
                            uris.add(manager.getRingtoneUri(cursor.getPosition()));
                        }
                    }
                } catch (RuntimeException e) {
                    // No ringtones of this type are offered.
                }
            }
            final int[] selected = {uris.indexOf(currentRingtoneUri)};
            final Ringtone[] playing = {null};
            final RingtonePickerListener pickerListener = listener;

            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setSingleChoiceItems(names.toArray(new CharSequence[0]), selected[0], (dialog, which) -> {
                        selected[0] = which;
                        if (playSampleWhileSelection) {
                            stop(playing);
                            playing[0] = RingtoneManager.getRingtone(context, uris.get(which));
                            if (playing[0] != null) {
                                playing[0].play();
                            }
                        }
                    })
                    .setPositiveButton(positiveButtonText, (dialog, which) -> {
                        if (selected[0] >= 0) {
                            pickerListener.OnRingtoneSelected(names.get(selected[0]), uris.get(selected[0]));
                        }
                    })
                    .setNegativeButton(cancelButtonText, null)
                    .setOnDismissListener(dialog -> stop(playing))
                    .show();
        }

        private static void stop(Ringtone[] playing) {
            if (playing[0] != null) {
                playing[0].stop();
                playing[0] = null;
            }
        }
    }
}
