/*
 * Row that previews up to three people, either actors or other participants, with a "more" button
 * that opens the persons page listing everyone. For actors, the first three list entries are
 * previewed. For participants, groups are walked in map order and all of them are flattened into
 * the full list. Unused preview slots stay null.
 */
package de.cyreno.android.common.epg.ui.detail;

import android.content.Intent;
import android.view.View;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.Persons;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.databinding.EpgDetailItemPersonsBinding;
import de.cyreno.android.common.epg.ui.EpgUtils_;
import de.cyreno.android.common.epg.ui.detail.sub_pages.EpgPersonsActivity_;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class ItemPersonsPreview extends EpgDetailBindingItem<EpgDetailItemPersonsBinding>
{
	public enum PersonType
	{
		/**
		 * The ordinal is passed on as the persons page's data type, so reordering these constants
		 * changes what that page shows.
		 */
		Actor, Participant
	}

	private final Persons    persons;
	private final PersonType personType;

	public ItemPersonsPreview(
		final Show show,
		final Broadcast broadcast,
		final Channel channel,
		final Persons persons,
		final PersonType personType)
	{
		super(show, broadcast, channel);
		this.persons = persons;
		this.personType = personType;
	}

	@Override
	protected int getLayoutResourceId()
	{
		return R.layout.epg_detail_item_persons;
	}

	@Override
	protected void onBindVariables(final EpgDetailItemPersonsBinding binding)
	{
		// Three fixed slots; null marks an empty one for the layout.
		final Persons.Person[] person_previews = new Persons.Person[]{null, null, null};

		// The button label stays empty unless a case below sets it.
		String more_button_cta = "";
		MoreButtonAction more_button_action = null;

		switch (personType)
		{
			case Actor:
			{
				final List<Persons.PersonActor> actors = this.persons.getActors();
				if (actors.size() > 0)
					person_previews[0] = actors.get(0);
				if (actors.size() > 1)
					person_previews[1] = actors.get(1);
				if (actors.size() > 2)
					person_previews[2] = actors.get(2);

				// Four or more actors give the full-cast label. With three or fewer the label
				// stays empty, but the click action is still set.
				if (actors.size() > 3)
					more_button_cta = binding.getRoot().getContext().getString(R.string.lbl_full_cast);
				more_button_action = new MoreButtonAction(this.persons.getActors().toArray(new Persons.Person[this.persons.getActors().size()]));
				break;
			}
			case Participant:
			{
				final LinkedHashMap<Persons.Type, ArrayList<Persons.Person>> other_persons = this.persons.getOthers();
				List<Persons.Person> all_others = new ArrayList<>();

				// the first person of each non-empty group is used as preview
				int i = 0;
				for (ArrayList<Persons.Person> group : other_persons.values())
				{
					if (!group.isEmpty())
					{
						if (i < 3)
						{
							person_previews[i] = group.get(0);
							i++;
						}
						all_others.addAll(group);
					}
				}

				// This test counts groups in the map, including empty ones, not people. For
				// example, four groups holding five people in total give the label.
				if (other_persons.size() > 3)
					more_button_cta = binding.getRoot().getContext().getString(R.string.lbl_full_participants);

				more_button_action = new MoreButtonAction(all_others.toArray(new Persons.Person[all_others.size()]));
				break;
			}
		}

		binding.setPerson1(person_previews[0]);
		binding.setPerson2(person_previews[1]);
		binding.setPerson3(person_previews[2]);
		binding.setUtils(EpgUtils_.getInstance_(binding.getRoot().getContext()));

		binding.setCta(more_button_cta);
		// The listener is set even when the label is empty. It holds every actor, or every person
		// from the non-empty groups.
		binding.btnMore.setOnClickListener(more_button_action);
	}

	private class MoreButtonAction implements View.OnClickListener
	{
		Persons.Person[] persons;

		public MoreButtonAction(Persons.Person[] persons)
		{
			this.persons = persons;
		}

		@Override
		public void onClick(final View v)
		{
			// The row's person type picks the page title (0 actors, 1 participants); show and
			// broadcast come from the base-class fields set in the constructor.
			final Intent intent = EpgPersonsActivity_.intent(v.getContext())
				.show(show)
				.broadcast(broadcast)
				.dataType(personType.ordinal())
				.persons(this.persons)
				.get();
			NavigationKt.navigate(v.getContext(), new IntentNavigationTarget(intent));
		}
	}
}
