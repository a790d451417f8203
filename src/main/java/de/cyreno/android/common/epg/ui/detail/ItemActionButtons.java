/*
 * Row with a trailer button that opens the show's first trailer URL as an external link, using the
 * application's navigation.
 */
package de.cyreno.android.common.epg.ui.detail;

import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseApplication;
import de.cyreno.android.common.app.ExternalURLTarget;
import de.cyreno.android.common.databinding.EpgDetailItemActionButtonsBinding;

class ItemActionButtons extends EpgDetailBindingItem<EpgDetailItemActionButtonsBinding>
{
	/**
	 * A separate field from the base-class show, which this constructor leaves null.
	 */
	private Show show;

	public ItemActionButtons(final Show show)
	{
		this.show = show;
	}

	@Override
	protected int getLayoutResourceId()
	{
		return R.layout.epg_detail_item_action_buttons;
	}

	@Override
	protected void onBindVariables(final EpgDetailItemActionButtonsBinding binding)
	{
		binding.btnTrailer.setOnClickListener(v ->
		{
			// The URL is read at click time from the first entry of the trailer array.
			final String url = show.getTrailerUrls()[0].getUrl();
			((BaseApplication) v.getContext().getApplicationContext()).getAppNavigation().navigate(v.getContext(), new ExternalURLTarget(v.getContext(), url));
		});
	}
}
