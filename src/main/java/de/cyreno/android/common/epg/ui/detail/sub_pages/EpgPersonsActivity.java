/*
 * Lists a show's people on an EPG sub page, one row per person, after the shared title row. The
 * dataType value picks the page title, actors or participants. The tablet flag picks a
 * three-column grid instead of a single column. Each row binds the person and the shared EpgUtils
 * instance into the actor item layout.
 */
package de.cyreno.android.common.epg.ui.detail.sub_pages;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.Persons;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.EpgActorItemBinding;
import de.cyreno.android.common.epg.ui.EpgUtils;
import de.cyreno.android.common.ui.recycler_view.BindingBaseViewHolder;
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem;
import de.cyreno.android.common.ui.recycler_view.ViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

public class EpgPersonsActivity extends EpgSubPageActivity {
	int dataType;

	Persons.Person[] persons;

	EpgUtils epgUtils;

	boolean tablet;

	@Override
	public void displayData() {
		super.displayData();

		List<RecyclerViewItem> itemList = new ArrayList<>();

		// Requires persons to be set before display; super.displayData has already cleared the
		// list and added the title at index 0, so people follow it.
		for (Persons.Person person : persons) {
			itemList.add(new Item(person));
		}

		adapter.addItems(itemList);
	}

	@Override
	protected String getPageTitle() {
		switch (dataType) {
			case 0:
				return getString(R.string.title_actors);
			case 1:
				return getString(R.string.title_participants);
		}
		// Any dataType other than 0 or 1 gives an empty page title.
		return "";
	}

	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		// On tablets three columns are used; the base class widens title rows to span all three.
		if (tablet) {
			return new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
		}

		return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
	}

	private class Item implements RecyclerViewItem<ItemHolderFactory> {
		private Persons.Person person;

		public Item(Persons.Person person) {
			this.person = person;
		}

		@Override
		public int getViewType() {
			return R.id.view_type_epg_actor_item;
		}

		@Override
		public ItemHolderFactory getViewHolderFactory() {
			return new ItemHolderFactory();
		}
	}

	private class ItemHolderFactory implements ViewHolderFactory<ItemHolder> {
		@Override
		public ItemHolder createViewHolder(ViewGroup parent) {
			return new ItemHolder(parent);
		}
	}

	private class ItemHolder extends BindingBaseViewHolder<EpgActorItemBinding> {
		public ItemHolder(ViewGroup parent) {
			super(parent, R.layout.epg_actor_item);
		}

		@Override
		protected void applyBinding(EpgActorItemBinding binding, RecyclerViewItem recyclerViewItem) {
			Item item = (Item) recyclerViewItem;
			binding.setPerson(item.person);
			// The same EpgUtils instance is passed to every row for formatting inside the layout.
			binding.setUtils(epgUtils);
		}
	}
}
