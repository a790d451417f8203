/*
 * Binds a single title string into its own EPG detail row layout.
 */
package de.cyreno.android.common.epg.ui.detail;

import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.EpgDetailItemTitleBinding;

class ItemTitle extends EpgDetailBindingItem<EpgDetailItemTitleBinding> {
	private String title;

	public ItemTitle(String title) {
		this.title = title;
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.epg_detail_item_title;
	}

	@Override
	protected void onBindVariables(final EpgDetailItemTitleBinding binding) {
		binding.setTitle(title);
	}
}
