/*
 * Binding adapters map custom XML attributes onto views: image loading through the Universal Image
 * Loader singleton, time and date text, text shadows, input errors, external-link clicks and
 * visibility. Every imageUrl overload ends in loadImageInternal. For centered scale types,
 * loadImageInternal rescales the decoded bitmap by screen density divided by the given input
 * scale. The plain text adapter hides any non-editable TextView whose text is null or empty. The
 * relative-date time adapter writes through that text adapter, so a missing time collapses its
 * view.
 */
package de.cyreno.android.common.ui.binding;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseApplication;
import de.cyreno.android.common.app.ExternalURLTarget;
import de.cyreno.android.common.helper.DateUtil;
import de.cyreno.android.common.helper.DisplayImageOptionsFactory;
import de.cyreno.android.common.helper.images.ImageUtil;
import de.cyreno.android.common.helper.images.ImageUtil_;
import de.cyreno.android.common.livetv.ui.views.BroadcastProgressView;
import de.cyreno.android.common.ui.util.DimensionConverter;
import de.cyreno.android.common.ui.util.TintedImageLoadingListener;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

public class CustomBindingAdapter {

    /**
     * Shared HH:mm formatter for both ends of a time interval; it is built once when the class
     * loads, not on each bind.
     */
    private static DateTimeFormatter timeFormatter = DateUtil.getLocalFormatter("HH:mm");


    private static void loadImageInternal(final ImageView view, final String url, int inputScale, final @Nullable ImageLoadingListener listener) {
        // Only CENTER and CENTER_INSIDE get a rescaling preprocessor, because those modes show the
        // bitmap at its own pixel size; every other scale type is loaded with the loader's default
        // options.
        switch (view.getScaleType()) {
            default:
                ImageLoader.getInstance().displayImage(url, view, listener);
                break;

            case CENTER_INSIDE:
            case CENTER:
                // Example: density 3.0 and inputScale 2 give 1.5, so an image made for 2x is
                // enlarged to suit a 3x screen. The division is in float, so an inputScale of 0
                // yields infinity rather than an exception.
                final float targetScale = Resources.getSystem().getDisplayMetrics().density / inputScale;
                final ImageUtil imageUtil = ImageUtil_.getInstance_(view.getContext().getApplicationContext());
                // The options are built per call because the preprocessor captures this call's
                // targetScale.
                DisplayImageOptions options = new DisplayImageOptionsFactory().basicOptions().preProcessor(bitmap -> imageUtil.scale(bitmap, targetScale)).build();

                ImageLoader.getInstance().displayImage(url, view, options, listener);
                break;
        }
    }

    @BindingAdapter(value = "imageUrl")
    public static void loadImage(final ImageView view, final String url) {
        // A scale of 1 treats the source as 1x, so centered images are scaled by the full screen
        // density.
        loadImageInternal(view, url, 1, null);
    }

    @BindingAdapter(value = {"imageUrl", "inputScale"})
    public static void loadImage(final ImageView view, final String url, int scale) {
        loadImageInternal(view, url, scale, null);
    }

    @BindingAdapter(value = {"imageUrl", "inputScale", "fallbackDrawable"})
    public static void loadImage(final ImageView view, final String url, int scale, Drawable fallbackDrawable) {
        // A null or empty url shows the fallback drawable directly and starts no load.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(fallbackDrawable);
        } else {
            loadImageInternal(view, url, scale, null);
        }
    }

    @BindingAdapter(value = {"imageUrl", "inputScale", "fallbackImageUrl", "fallbackImageTint", "fallbackInputScale"})
    public static void loadImage(final ImageView view, final String url, final int scale, final String fallbacKImageUrl, final @ColorInt int fallbackImageTint, final int fallbackScale) {
        // The color filter is reset first so a tint from an earlier bind of this view does not
        // stay on the newly loaded image.
        view.setColorFilter((ColorFilter) null);
        if (url == null || url.isEmpty()) {
            // The fallback image is loaded with its own input scale and a listener that carries
            // the tint color.
            loadImageInternal(view, fallbacKImageUrl, fallbackScale, new TintedImageLoadingListener(fallbackImageTint));
        } else {
            loadImageInternal(view, url, scale, null);
        }
    }


    @BindingAdapter(value = {"imageSrc"})
    public static void loadImage(final ImageView view, final Object imageSrc) {
        // The image source is chosen by runtime type. An Integer is a resource id. A String or Uri
        // goes through the url path at scale 1. A Drawable or Bitmap is set directly. Anything
        // else, including null, clears the image.
        if(imageSrc instanceof Integer) {
            view.setImageResource((int)imageSrc);
        } else if(imageSrc instanceof String) {
            loadImage(view, (String) imageSrc);
        } else if(imageSrc instanceof Uri) {
            loadImage(view, imageSrc.toString());
        } else if(imageSrc instanceof Drawable) {
            view.setImageDrawable((Drawable)imageSrc);
        } else if(imageSrc instanceof Bitmap) {
            view.setImageBitmap((Bitmap)imageSrc);
        } else {
            view.setImageDrawable(null);
        }
    }


    @BindingAdapter("broadcast")
    public static void setBroadcast(final BroadcastProgressView view, final Broadcast broadcast) {
        view.setBroadcast(broadcast);
    }

    @BindingAdapter(value = {"timeIntervalStart", "timeIntervalEnd"})
    public static void timeIntervalText(final TextView view, final DateTime start, final DateTime end) {
        // If either bound is missing, the text is blanked but the view's visibility is left
        // unchanged.
        if(start == null || end == null) {
            view.setText("");
        } else {
            // Both ends are formatted as HH:mm and passed into the time_interval string resource,
            // for example 20:15 and 21:45.
            view.setText(view.getContext().getString(R.string.time_interval, start.toString(timeFormatter), end.toString(timeFormatter)));
        }
    }

    @BindingAdapter(value={"time", "timeFormat"})
    public static void setTimeFormat(final TextView view, final DateTime dateTime, final String format) {
        view.setText(DateUtil.toLocalString(dateTime, format));
    }

    @BindingAdapter(value={"time", "timeFormat", "relativeDateFallback"})
    public static void setTimeFormat(final TextView view, final @Nullable DateTime dateTime, final String format, final String relativeDateFallback) {
        // A null time goes through setText, so the view is hidden just as it is for empty text.
        if(dateTime == null) {
            setText(view, null);
            return;
        }
        // The relative day name is tried first; when DateUtil returns null, the
        // relativeDateFallback pattern formats the date instead.
        String caption = DateUtil.getRelativeDayName(view.getContext(), dateTime);
        if(caption == null)
            caption = DateUtil.toLocalString(dateTime, relativeDateFallback);

        // The time part is appended with no separator, so any space or comma must be part of the
        // format pattern.
        if(!TextUtils.isEmpty(format))
            caption += DateUtil.toLocalString(dateTime, format);

        setText(view, caption);
    }

    @BindingAdapter(value = {"visibleChild"})
    public static void setVisibleChild(final ViewAnimator view, final int visibleChild) {
        // Switching only when the index differs keeps a rebind from re-running the animator's
        // child change.
        if (view.getDisplayedChild() != visibleChild)
            view.setDisplayedChild(visibleChild);
    }


    @BindingAdapter(value = {"shadowColor", "shadowDx", "shadowDy", "shadowRadius"})
    public static void setShadow(final TextView view, @ColorInt int shadowColor, int shadowDx, int shadowDy, int shadowRaduis) {
        // A radius of 0 is passed as 1 pixel, because TextView removes the shadow layer when the
        // radius is 0. All other values are converted from dp to pixels.
        view.setShadowLayer(shadowRaduis == 0 ? 1 : DimensionConverter.dpToPx(shadowRaduis),
                DimensionConverter.dpToPx(shadowDx), DimensionConverter.dpToPx(shadowDy), shadowColor);
    }

    @BindingAdapter("errorText")
    public static void setErrorText(final TextInputLayout view, final String errorText) {
        // Passing null clears the error shown by the TextInputLayout.
        view.setError(errorText);
    }

    @BindingAdapter({"android:text"})
    public static void setText(final TextView view, final @Nullable String text) {
        view.setText(text);
        // An EditText keeps its visibility so an empty input field stays on screen; every other
        // TextView turns GONE for null or empty text.
        if(!(view instanceof EditText))
            view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter(value = {"android:text", "floatFormat"})
    public static void formatFloat(final TextView view, float value, String format) {
        // The value is formatted in the default locale, so "%.1f" with 3.14159 gives "3.1", or
        // "3,1" under a German locale.
        view.setText(String.format(Locale.getDefault(), format, value));
    }

    @BindingAdapter(value = {"externalUrl"})
    public static void externalUrl(final View view, final String externalUrl) {
        // An empty url attaches no listener, and a listener set earlier on the view is not
        // removed.
        if(!TextUtils.isEmpty(externalUrl)) {
            // The application context is cast to BaseApplication, and its app navigation opens an
            // ExternalURLTarget for the url.
            view.setOnClickListener(button -> ((BaseApplication) button.getContext().getApplicationContext()).getAppNavigation().navigate(button.getContext(), new ExternalURLTarget(button.getContext(), externalUrl)));
        }
    }

    @BindingAdapter({"android:visibility"})
    public static void setVisibility(final View view, boolean visible) {
        // False maps to GONE rather than INVISIBLE, so the view gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("goneIfNull")
    public static void goneIfNUll(final @NonNull View v, final @Nullable Object value) {
        // Only null hides the view; an empty string or zero still leaves it visible.
        v.setVisibility(value == null ? View.GONE : View.VISIBLE);
    }
    @BindingAdapter({"android:text", "android:visibility"})
    public static void setTextAndVisibility(TextView textView, @Nullable String s, int visibility) {
        textView.setText(s);
        // The explicit visibility is applied after the text, so unlike the single-attribute text
        // adapter an empty string does not hide the view.
        textView.setVisibility(visibility);
    }
}
