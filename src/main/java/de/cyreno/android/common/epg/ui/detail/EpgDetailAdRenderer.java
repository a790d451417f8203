/*
 * Decorates an ad container by inflating the EPG-detail banner layout into it and returning that
 * layout's inner container, where the ad content is placed.
 */
package de.cyreno.android.common.epg.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.decoration.BannerAdDecoration;
import de.cyreno.android.common.ads.mobile.native_ads.NativeAdRenderer;

public class EpgDetailAdRenderer implements NativeAdRenderer, BannerAdDecoration
{
	@Override
	@NonNull
	public ViewGroup decorateAdView(@NonNull final ViewGroup ad_container)
	{
		// With attachToRoot true the call returns the ad container itself, so the lookup below
		// searches within it.
		final View ad_view = LayoutInflater.from(ad_container.getContext()).inflate(R.layout.video_banner_epg_detail, ad_container, true);
		return ad_view.findViewById(R.id.container);
	}
}
