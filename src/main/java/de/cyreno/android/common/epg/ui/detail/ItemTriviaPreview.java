/*
 * Previews a show's trivia in an EPG detail row by showing only the first entry and the total
 * count. The "more" button passes the show and the whole list to the click consumer so it can open
 * the full list.
 */
package de.cyreno.android.common.epg.ui.detail;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.NewsEntry;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.EpgDetailItemTriviaBinding;

import java.util.List;

import java8.util.function.BiConsumer;

class ItemTriviaPreview extends EpgDetailBindingItem<EpgDetailItemTriviaBinding> {
	@NonNull
	private final List<NewsEntry> trivia;

	@NonNull
	private final BiConsumer<Show, List<NewsEntry>> onClickListener;

	public ItemTriviaPreview(final Show show, final Broadcast broadcast, final Channel channel, @NonNull final List<NewsEntry> trivia, @NonNull final BiConsumer<Show, List<NewsEntry>> onClickListener) {
		super(show, broadcast, channel);
		this.trivia = trivia;
		this.onClickListener = onClickListener;
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.epg_detail_item_trivia;
	}

	@Override
	protected void onBindVariables(@NonNull final EpgDetailItemTriviaBinding binding) {
		// The list must hold at least one entry, since get(0) throws on an empty list; with five
		// entries, the first is shown and the count reads 5.
		binding.setTrivia(trivia.get(0));
		binding.setTriviaCount(trivia.size());
		binding.btnMore.setOnClickListener(view -> onClickListener.accept(show, trivia));
	}
}
