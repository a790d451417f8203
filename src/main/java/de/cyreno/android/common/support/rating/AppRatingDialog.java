/*
 * Decides whether to ask the user to rate the app, and records how they answered in the RatingPref
 * preferences. shouldShow stores the installed version code and compares it with the stored one to
 * detect updates. It then checks usage days against display and idle thresholds from resources and
 * lets earlier rate, dismiss or postpone answers suppress the prompt. The dialog's three buttons
 * and cancel each write a different combination of those answer flags. Later calls to shouldShow
 * read those flags.
 */
package de.cyreno.android.common.support.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.cyreno.android.common.R;
import de.cyreno.android.common.app.AppStatistics;
import de.cyreno.android.common.app.AppStatistics_;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.helper.StringUtil;

public class AppRatingDialog extends DialogFragment {

    /**
     * Injected by init_ in AppRatingDialog_; this class never assigns it, so a plain
     * AppRatingDialog has it null.
     */
    AppRatingDialog_.RatingPref_ pref;

    /**
     * Also set only in AppRatingDialog_.init_; supplies the usage day counter stored on postpone.
     */
    AppStatistics appStatistics;

    /**
     * Set in AppRatingDialog_.init_; used to put the app name into the title and positive button.
     */
    StringUtil stringUtil;

    public static void shouldShow(final Context context, final FragmentManager fragmentManager) {
        try {
            final AppRatingDialog_.RatingPref_ pref = new AppRatingDialog_.RatingPref_(context);

            final AppStatistics appStatistics = AppStatistics_.getInstance_(context);

            final int appRatingDisplayRequired = context.getResources().getInteger(R.integer.app_rating_display_requirement);
            final int appRatingUpdateDisplayRequired = context.getResources().getInteger(R.integer.app_rating_update_display_requirement);
            // The idle limit counts from the display requirement: with a requirement of 5 and 10
            // idle days, the prompt can appear only while version usage days are 6 to 15.
            final int appRatingIdleDays = context.getResources().getInteger(R.integer.app_rating_display_requirement) + context.getResources().getInteger(R.integer.app_rating_idle_days);

            final PackageManager packageManager = context.getPackageManager();
            final int versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;

            // The first run stores the current version, so a fresh install is not treated as an
            // update below.
            if (pref.lastKnownVersionCode().get() == -1) {
                pref.edit().lastKnownVersionCode().put(versionCode).apply();
            }

            // A stored code lower than the installed one means an update happened; this flag then
            // switches to the update threshold.
            if (pref.lastKnownVersionCode().get() < versionCode) {
                pref.edit().updatePerformed().put(true).apply();
            }

            // Before any update, usage must exceed the display requirement; after one, it must
            // exceed the update requirement.
            boolean shouldShow = (!pref.updatePerformed().get())
                ? appStatistics.getCurrentVersionUsageDays() > appRatingDisplayRequired
                : appStatistics.getCurrentVersionUsageDays() > appRatingUpdateDisplayRequired;


            // An earlier rating suppresses the prompt for the same version only; a newer version
            // clears the flag so the user can be asked again.
            if (pref.ratingActionPerformed().get()) {
                if (pref.lastKnownVersionCode().get() < versionCode) {
                    pref.edit().ratingActionPerformed().put(false).apply();
                } else {
                    shouldShow = false;
                }
            }

            if (pref.dismissActionPerformed().get()) {
                if (pref.lastKnownVersionCode().get() < versionCode) {
                    pref.edit().dismissActionPerformed().put(false).apply();
                } else {
                    shouldShow = false;
                }
            }

            // A postponed prompt stays hidden for the rest of the usage day it was postponed on:
            // postponed on day 7, it stays hidden on day 7 and is eligible again from day 8.
            if (pref.postPonedActionPerformed().get()) {
                if ((appStatistics.getCurrentUsageDays() - pref.usageDay().get()) > 0) {
                    pref.edit().postPonedActionPerformed().put(false).apply();
                } else {
                    shouldShow = false;
                }
            }

            // Users who never rated are no longer asked once the idle period has passed
            if (!pref.ratingActionPerformed().get()) {
                if(appStatistics.getCurrentVersionUsageDays() > appRatingIdleDays){
                    shouldShow = false;
                }
            }

            // The stored version is updated last because the checks above depend on seeing the old
            // code to detect the update.
            if (pref.lastKnownVersionCode().get() < versionCode) {
                pref.lastKnownVersionCode().put(versionCode);
            }

            if (shouldShow) {
                // The AppRatingDialog_ subclass is created so that init_ fills pref, appStatistics
                // and stringUtil before the dialog is built.
                new AppRatingDialog_().show(fragmentManager, null);
            }

        } catch (PackageManager.NameNotFoundException e) {
            // getPackageInfo failing for this package skips the whole check, so no dialog is
            // shown.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Context context = getActivity();

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(R.string.rating_dialog_content);
        // The title resource is a format string that takes the app name from stringUtil.
        builder.setTitle(String.format(getResources().getString(R.string.rating_dialog_title), stringUtil.appifyAppName(context)));

        builder.setPositiveButton(getResources().getString(R.string.rating_dialog_ok, stringUtil.appifyAppName(context)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                onNextActionClick(context);
            }
        });
        builder.setNeutralButton(R.string.rating_dialog_remind, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                onPostPoneClick(true);
                dismissAllowingStateLoss();
            }
        });
        builder.setNegativeButton(R.string.rating_dialog_dismiss, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                onDismissClick();
            }
        });

        return builder.create();
    }

    /**
     * Back press or touching outside counts as a postpone; false is passed because the dialog is
     * already closing.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        onPostPoneClick(false);
    }

    private void onNextActionClick(Context context) {
        // Rating clears the other two answer flags, so only ratingActionPerformed stays set for
        // shouldShow.
        pref.edit().dismissActionPerformed().put(false).ratingActionPerformed().put(true).postPonedActionPerformed().put(false).apply();

        // Opens this package's Play Store details page through the shared navigation helper.
        final String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        NavigationKt.navigate(context, new IntentNavigationTarget(intent));

        dismissAllowingStateLoss();
    }

    private void onPostPoneClick(boolean dismissAllowingState) {
        // Stores the current usage day so shouldShow can compare against it on later days.
        pref.edit().dismissActionPerformed().put(false).ratingActionPerformed().put(false).postPonedActionPerformed().put(true).usageDay().put(appStatistics.getCurrentUsageDays()).apply();
        if (dismissAllowingState) {
            dismissAllowingStateLoss();
        }
    }

    private void onDismissClick() {
        // Dismissal blocks the prompt until the next version, as checked in shouldShow.
        pref.edit().dismissActionPerformed().put(true).ratingActionPerformed().put(false).postPonedActionPerformed().put(false).apply();
        dismissAllowingStateLoss();
    }
}
