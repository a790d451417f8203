package de.cyreno.android.common.ui.util;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Tints the loaded image with the given colour once it has been loaded into an {@link ImageView}.
 */
public class TintedImageLoadingListener extends SimpleImageLoadingListener {

	@ColorInt
	private final int tint;

	public TintedImageLoadingListener(@ColorInt int tint) {
		this.tint = tint;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Views that are not an ImageView stay untinted. SRC_IN keeps the image's alpha and
		// replaces its colours with the tint.
		if (view instanceof ImageView) {
			((ImageView) view).setColorFilter(tint, PorterDuff.Mode.SRC_IN);
		}
	}
}
