/*
 * Turns values into user-facing text through Android resources. It picks a plural string for a
 * time period, gives a localized name for a language code, pulls the host out of a URL, makes sure
 * the app name ends up with an "App" suffix, and converts HTML text. The static helpers take their
 * Context as a parameter. The two instance methods are reached through an instance, such as one
 * from StringUtil_.
 */
package de.cyreno.android.common.helper;

import android.content.Context;
import android.net.Uri;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.R;
import de.tv.android.util.StringsKt;

import java.util.Locale;

public class StringUtil {

    @NonNull
    public static String formatTimePeriod(@NonNull final Context context, final int value, @Nullable final String unit) {
        int resId = 0;
        if ("d".equals(unit)) {
            resId = R.plurals.day_with_value;
        } else if ("w".equals(unit)) {
            resId = R.plurals.week_with_value;
        } else if ("m".equals(unit)) {
            resId = R.plurals.month_with_value;
        } else if ("y".equals(unit)) {
            resId = R.plurals.year_with_value;
        }

        // A resId still at 0 means the unit was not d, w, m or y (null included), so the result is
        // empty. The value is passed twice: once to pick the plural form and once as the format
        // argument. For example, 3 with "w" gives the week plural filled with 3.
        return (resId == 0) ? "" : context.getResources().getQuantityString(resId, value, value);
    }

    @NonNull
    public static String languageCodeToName(@NonNull final Context context, @NonNull final String languageCode) {
        // Lowercasing with Locale.ROOT keeps the switch matching independent of the device locale.
        final String lc = languageCode.toLowerCase(Locale.ROOT);

        switch (lc) {
            // Only these two exact codes are matched. They are shown uppercased inside the
            // regional label.
            case "qaa":
            case "qtz":
                return context.getString(R.string.label_track_language_regional, lc.toUpperCase(Locale.ROOT));
            case "mis":
                return context.getString(R.string.label_track_language_misc);
            case "mul":
                return context.getString(R.string.label_track_language_multiple);
            default:
                try {
                    // If building the Locale or looking up its name throws, the raw lowercased
                    // code is returned instead.
                    return new Locale(lc).getDisplayLanguage(Locale.getDefault());
                } catch (Exception e) {
                    return lc;
                }
        }
    }

    public String extractHost(@Nullable final String url) {
        try {
            final Uri uri = Uri.parse(url);
            // Uri.parse throws on a null string, which leads to the empty result. A string with no
            // authority can still return null here.
            return uri.getHost();
        } catch (Exception e) {
            return "";
        }
    }

    public String appifyAppName(final Context context) {
        final String appName = context.getString(R.string.app_name);
        // The check is case-sensitive, so "Foo" becomes "Foo App" while "Foo App" and "FooApp"
        // stay as they are.
        return appName.contains("App") ? appName : (appName + " App");
    }

    public static Spanned fromHtml(String text) {
        return StringsKt.asHTML(text);
    }
}
