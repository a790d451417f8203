/*
 * Stand-in for Google's User Messaging Platform (user-messaging-platform), which no registry here
 * serves: only the members the app calls. The consent information reports the status stored on the
 * device; the consent form is a plain dialog that stores a choice only when the user makes one, and
 * otherwise returns without consent.
 */
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Entry point of the platform. */
public final class UserMessagingPlatform {

    /** The stand-in's own store of the user's choice. */
    private static final String PREFS = "ump_stand_in";
    private static final String KEY_STATUS = "consent_status";
    private static final String KEY_CONSENT_GIVEN = "consent_given";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static StoredConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /** Told when a form has loaded. */
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(@NonNull ConsentForm consentForm);
    }

    /** Told when a form could not be loaded. */
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(@NonNull FormError formError);
    }

    @NonNull
    public static synchronized ConsentInformation getConsentInformation(@NonNull Context context) {
        if (consentInformation == null) {
            consentInformation = new StoredConsentInformation(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return consentInformation;
    }

    /** Loads the form; fails where no update has made one available. */
    public static void loadConsentForm(@NonNull Context context,
                                       @NonNull OnConsentFormLoadSuccessListener onSuccess,
                                       @NonNull OnConsentFormLoadFailureListener onFailure) {
        final StoredConsentInformation information = (StoredConsentInformation) getConsentInformation(context);
        MAIN.post(() -> {
            if (information.isConsentFormAvailable()) {
                onSuccess.onConsentFormLoadSuccess(new DialogConsentForm(information));
            } else {
                onFailure.onConsentFormLoadFailure(new FormError(FormError.INVALID_OPERATION,
                        "No available form can be built."));
            }
        });
    }

    private static final class StoredConsentInformation implements ConsentInformation {

        private final SharedPreferences prefs;
        private boolean formAvailable;

        StoredConsentInformation(Context context) {
            prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        @Override
        public void requestConsentInfoUpdate(@Nullable Activity activity, @NonNull ConsentRequestParameters params,
                                             @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
                                             @NonNull OnConsentInfoUpdateFailureListener onFailure) {
            MAIN.post(() -> {
                synchronized (this) {
                    if (!prefs.contains(KEY_STATUS)) {
                        prefs.edit().putInt(KEY_STATUS, ConsentStatus.REQUIRED).apply();
                    }
                    formAvailable = true;
                }
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public synchronized int getConsentStatus() {
            return prefs.getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
        }

        @Override
        public synchronized boolean isConsentFormAvailable() {
            return formAvailable;
        }

        synchronized void storeChoice(boolean consentGiven) {
            prefs.edit().putInt(KEY_STATUS, ConsentStatus.OBTAINED).putBoolean(KEY_CONSENT_GIVEN, consentGiven).apply();
        }
    }

    /** The form: a dialog that asks for consent; closing it without a choice stores nothing. */
    private static final class DialogConsentForm implements ConsentForm {

        private final StoredConsentInformation information;
        private boolean shown;

        DialogConsentForm(StoredConsentInformation information) {
            this.information = information;
        }

        @Override
        public void show(@NonNull Activity activity, @NonNull OnConsentFormDismissedListener listener) {
            if (shown) {
                MAIN.post(() -> listener.onConsentFormDismissed(new FormError(FormError.INVALID_OPERATION,
                        "The form has already been shown.")));
                return;
            }
            shown = true;
            new AlertDialog.Builder(activity)
                    .setTitle("Privacy")
                    .setMessage("This app and its partners would like to use data of this device for personalised ads and measurement.")
                    .setPositiveButton("Consent", (dialog, which) -> information.storeChoice(true))
                    .setNegativeButton("Do not consent", (dialog, which) -> information.storeChoice(false))
                    .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                    .show();
        }
    }
}
