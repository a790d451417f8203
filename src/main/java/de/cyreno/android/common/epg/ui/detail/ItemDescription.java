/*
 * Row that passes a description string to its layout unchanged. No formatting or null handling
 * happens here.
 */
package de.cyreno.android.common.epg.ui.detail;

import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.EpgDetailItemDescriptionBinding;

class ItemDescription extends EpgDetailBindingItem<EpgDetailItemDescriptionBinding>
{
	private String description;

	public ItemDescription(final String description)
	{
		this.description = description;
	}

	@Override
	protected int getLayoutResourceId()
	{
		return R.layout.epg_detail_item_description;
	}

	@Override
	protected void onBindVariables(final EpgDetailItemDescriptionBinding binding)
	{
		binding.setDescription(description);
	}
}
