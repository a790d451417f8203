/*
 * Shows every trivia entry for a show on an EPG sub page, after the shared title row, in a single
 * vertical column. Each entry becomes an item bound to the trivia item layout with its title and
 * text. The list reuses the base class setup and adds spacing between rows.
 */
package de.cyreno.android.common.epg.ui.detail.sub_pages;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.NewsEntry;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.EpgDetailTriviaItemBinding;
import de.cyreno.android.common.ui.recycler_view.BindingBaseViewHolder;
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem;
import de.cyreno.android.common.ui.recycler_view.ViewHolderFactory;
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class EpgTriviaActivity extends EpgSubPageActivity {
	NewsEntry[] trivia;

	@Override
	protected View createMainContentView(final ViewGroup root) {
		RecyclerView list = (RecyclerView) super.createMainContentView(root);
		// Added after the base setup, so the spacing sits on top of the ad configuration and
		// adapter already on the list.
		list.addItemDecoration(new SpacingDecoration(1));
		return list;
	}

	@Override
	public void displayData() {
		// The base call clears the list and inserts the title row; trivia entries are then
		// appended in array order, and trivia must be set beforehand.
		super.displayData();

		List<RecyclerViewItem> itemList = new ArrayList<>();

		for (NewsEntry entry : trivia) {
			itemList.add(new Item(entry));
		}

		adapter.addItems(itemList);
	}

	@Override
	protected String getPageTitle() {
		return getString(R.string.title_trivia);
	}

	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
	}

	private class Item implements RecyclerViewItem<ItemHolderFactory> {
		private NewsEntry entry;

		public Item(NewsEntry entry) {
			this.entry = entry;
		}

		@Override
		public int getViewType() {
			return R.id.view_type_epg_trivia_item;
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

	private class ItemHolder extends BindingBaseViewHolder<EpgDetailTriviaItemBinding> {
		public ItemHolder(ViewGroup parent) {
			super(parent, R.layout.epg_detail_trivia_item);
		}

		@Override
		protected void applyBinding(EpgDetailTriviaItemBinding binding, RecyclerViewItem recyclerViewItem) {
			Item item = (Item) recyclerViewItem;
			// Only the entry's title and text are bound; any other fields are not shown.
			binding.setTitle(item.entry.getTitle());
			binding.setText(item.entry.getText());
		}
	}
}
