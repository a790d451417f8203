/*
 * Row hosting an ad. Its layout root is a mediation layout, which gets an EpgDetailAdRenderer for
 * video banners before the mediation id is bound.
 */
package de.cyreno.android.common.epg.ui.detail;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AdMediationLayout;
import de.cyreno.android.common.databinding.EpgDetailItemMobileAdBinding;

class ItemMobileAd extends EpgDetailBindingItem<EpgDetailItemMobileAdBinding>
{
	private String mediationId;

	public ItemMobileAd(final String mediationId)
	{
		this.mediationId = mediationId;
	}

	@Override
	protected int getLayoutResourceId()
	{
		return R.layout.epg_detail_item_mobile_ad;
	}

	@Override
	protected void onBindVariables(final EpgDetailItemMobileAdBinding binding)
	{
		// The cast requires the layout's root view to be an AdMediationLayout.
		final AdMediationLayout mediation_layout = (AdMediationLayout)binding.getRoot();
		final EpgDetailAdRenderer ad_renderer = new EpgDetailAdRenderer();
		mediation_layout.setVideoBannerDecoration(ad_renderer);
		binding.setMediationId(mediationId);
	}
}
