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

/** The consent state of the user on this device. */
public interface ConsentInformation {

    /** Status values of {@link #getConsentStatus()}. */
    final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    /** Told when an update succeeded. */
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told when an update failed. */
    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(@NonNull FormError error);
    }

    /** Refreshes the status; the listeners are called on the main thread. */
    void requestConsentInfoUpdate(@Nullable Activity activity, @NonNull ConsentRequestParameters params,
                                  @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
                                  @NonNull OnConsentInfoUpdateFailureListener onFailure);

    /** One of {@link ConsentStatus}. */
    int getConsentStatus();

    /** True once an update has found a form to show. */
    boolean isConsentFormAvailable();
}
