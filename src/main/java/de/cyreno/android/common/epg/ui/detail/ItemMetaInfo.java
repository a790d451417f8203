/*
 * Computes genre, location, duration, rating and rating visibility once, in the constructor. The
 * source is either a show alone or a broadcast with an optional show, so binding only copies
 * fields. The rating always comes from a show.
 */
package de.cyreno.android.common.epg.ui.detail;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.EpgDetailItemMetaInfoBinding;

class ItemMetaInfo extends EpgDetailBindingItem<EpgDetailItemMetaInfoBinding>
{
	private final String  genre;
	private final String  location;
	private final int     duration;
	private final float   rating;
	private final boolean show_rating;

	public ItemMetaInfo(final Show show)
	{
		genre = show.getCharakter();
		location = buildLocation(show.getCountry(), show.getYear());
		// A show alone carries no broadcast slot, so its duration is 0.
		duration = 0;
		rating = show.getAvgRating();
		// The rating is visible only when at least one rating exists; zero total ratings hides
		// even a nonzero average.
		show_rating = show.getTotalRatings() > 0;
	}

	public ItemMetaInfo(final Broadcast broadcast, @Nullable final Show show)
	{
		genre = broadcast.getCharakter();
		location = buildLocation(broadcast.getCountry(), broadcast.getYear());
		duration = broadcast.getDuration();
		// Without a show there is no rating source, so the rating is hidden with a value of 0.
		if (show == null)
		{
			rating = 0;
			show_rating = false;
		}
		else
		{
			rating = show.getAvgRating();
			show_rating = show.getTotalRatings() > 0;
		}
	}

	private String buildLocation(String country, String year)
	{
		// A non-numeric year, or a year of 0 or less, is treated as absent.
		// Examples: "DE","1999" gives "DE, 1999"; "DE","0" gives "DE";
		// "","0" gives null.
		if ((!TextUtils.isEmpty(country)) && hasYear(year))
			return String.format("%s, %s", country, year);

		if (!TextUtils.isEmpty(country))
			return country;

		if (hasYear(year))
			return year;

		return null;
	}

	private static boolean hasYear(String year)
	{
		if (TextUtils.isEmpty(year))
			return false;
		try
		{
			// For example, "2005" counts as a year, while "0", "-3" or "n/a" count as absent.
			return Integer.parseInt(year) > 0;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	@Override
	protected int getLayoutResourceId()
	{
		return R.layout.epg_detail_item_meta_info;
	}

	@Override
	protected void onBindVariables(final EpgDetailItemMetaInfoBinding binding)
	{
		binding.setGenre(genre);
		binding.setLocation(location);
		binding.setDurationMinutes(duration);
		binding.setRating(rating);
		binding.setShowRating(show_rating);
	}
}
