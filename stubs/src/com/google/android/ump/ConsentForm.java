/*
 * Stand-in for Google's User Messaging Platform (user-messaging-platform), which no registry here
 * serves: only the members the app calls. The consent information reports the status stored on the
 * device; the consent form is a plain dialog that stores a choice only when the user makes one, and
 * otherwise returns without consent.
 */
package com.google.android.ump;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A consent form that can be shown once. */
public interface ConsentForm {

    /** Told when the form is gone; the error is null when it was shown. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }

    void show(@NonNull Activity activity, @NonNull OnConsentFormDismissedListener onConsentFormDismissedListener);
}
