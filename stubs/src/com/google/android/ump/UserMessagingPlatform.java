/*
 * Stand-in for Google's User Messaging Platform (user-messaging-platform), which no registry here
 * serves: only the members the app calls. The consent information reports the status stored on the
 * device; the consent form is a plain dialog that stores a choice only when the user makes one (as
 * a CMP does, with the IAB TCF keys and TC string), and otherwise returns without consent.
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
import androidx.preference.PreferenceManager;

import java.util.Base64;

/** Entry point of the platform. */
public final class UserMessagingPlatform {

    /** The stand-in's own store of the user's choice. */
    private static final String PREFS = "ump_stand_in";
    private static final String KEY_STATUS = "consent_status";
    private static final String KEY_CONSENT_GIVEN = "consent_given";


    private static StoredConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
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
        main().post(() -> {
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
            // Ignores the parameters and never calls onFailure: a first update always sets
            // REQUIRED, whereas the real platform asks its server and may report NOT_REQUIRED.
            main().post(() -> {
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

        /**
         * Stores the user's choice, and, as a TCF CMP does, the IAB TCF v2 keys in the default
         * shared preferences: a TC string that consents to purposes 1 to 10, or to none.
         */
        synchronized void storeChoice(Context context, boolean consentGiven) {
            prefs.edit().putInt(KEY_STATUS, ConsentStatus.OBTAINED).putBoolean(KEY_CONSENT_GIVEN, consentGiven).apply();
            // Of the IAB TCF keys a real CMP writes, only these are set; the vendor and
            // legitimate-interest keys stay unset.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putInt("IABTCF_CmpSdkID", CMP_ID)
                    .putInt("IABTCF_CmpSdkVersion", CMP_VERSION)
                    .putInt("IABTCF_PolicyVersion", POLICY_VERSION)
                    .putInt("IABTCF_gdprApplies", 1)
                    .putString("IABTCF_PurposeConsents", consentGiven ? "1111111111" : "0000000000")
                    .putString("IABTCF_TCString", tcString(consentGiven, System.currentTimeMillis()))
                    .apply();
        }
    }

    private static final int CMP_ID = 300;
    private static final int CMP_VERSION = 1;
    private static final int POLICY_VERSION = 4;

    /**
     * The core segment of a TCF v2 TC string (base64url, no padding): consent to purposes 1 to 10
     * or to none, no legitimate interests, no vendors, no publisher restrictions.
     */
    static String tcString(boolean consentGiven, long nowMillis) {
        final BitWriter bits = new BitWriter();
        final long deciseconds = nowMillis / 100;
        bits.write(2, 6);                   // Version
        bits.write(deciseconds, 36);        // Created
        bits.write(deciseconds, 36);        // LastUpdated
        bits.write(CMP_ID, 12);             // CmpId
        bits.write(CMP_VERSION, 12);        // CmpVersion
        bits.write(1, 6);                   // ConsentScreen
        bits.write('E' - 'A', 6);           // ConsentLanguage "EN"
        bits.write('N' - 'A', 6);
        bits.write(1, 12);                  // VendorListVersion
        bits.write(POLICY_VERSION, 6);      // TcfPolicyVersion
        bits.write(1, 1);                   // IsServiceSpecific
        bits.write(0, 1);                   // UseNonStandardTexts
        bits.write(0, 12);                  // SpecialFeatureOptIns
        for (int purpose = 1; purpose <= 24; purpose++) {
            bits.write(consentGiven && purpose <= 10 ? 1 : 0, 1);  // PurposesConsent
        }
        bits.write(0, 24);                  // PurposesLITransparency
        bits.write(0, 1);                   // PurposeOneTreatment
        bits.write('A' - 'A', 6);           // PublisherCC "AA"
        bits.write('A' - 'A', 6);
        bits.write(0, 16);                  // vendor consents: MaxVendorId
        bits.write(0, 1);                   //   IsRangeEncoding
        bits.write(0, 16);                  // vendor legitimate interests: MaxVendorId
        bits.write(0, 1);                   //   IsRangeEncoding
        bits.write(0, 12);                  // NumPubRestrictions
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bits.toByteArray());
    }

    private static final class BitWriter {

        private final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        private int current;
        private int count;

        void write(long value, int length) {
            for (int i = length - 1; i >= 0; i--) {
                current = (current << 1) | (int) ((value >> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
        }

        byte[] toByteArray() {
            if (count > 0) {
                out.write(current << (8 - count));
                current = 0;
                count = 0;
            }
            return out.toByteArray();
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
                main().post(() -> listener.onConsentFormDismissed(new FormError(FormError.INVALID_OPERATION,
                        "The form has already been shown.")));
                return;
            }
            shown = true;
            new AlertDialog.Builder(activity)
                    .setTitle("Privacy")
                    .setMessage("This app and its partners would like to use data of this device for personalised ads and measurement.")
                    .setPositiveButton("Consent", (dialog, which) -> information.storeChoice(activity, true))
                    .setNegativeButton("Do not consent", (dialog, which) -> information.storeChoice(activity, false))
                    .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                    .show();
        }
    }
}
