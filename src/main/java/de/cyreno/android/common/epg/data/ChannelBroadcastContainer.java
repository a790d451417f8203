/*
 * Pairs a channel with an optional broadcast, orders such pairs for listing and moves them between
 * components through a Parcel. Ordering is by broadcast start time, then live-TV flag, then the
 * channel's own ordering, while equality and hashing look at the channel alone.
 */
package de.cyreno.android.common.epg.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;

import java.util.Comparator;

import java8.util.Comparators;
import java8.util.Objects;

public class ChannelBroadcastContainer implements Comparable<ChannelBroadcastContainer>, Parcelable {

	/**
	 * A missing broadcast counts as Long.MAX_VALUE, so pairs without a broadcast sort after all
	 * timed ones; for example starts at 10:00, none and 09:00 order as 09:00, 10:00, none.
	 */
	private static final Comparator<ChannelBroadcastContainer> COMPARE_STARTTIME = Comparators.comparing(ChannelBroadcastContainer::getBroadcast, (a, b) -> Long.compare(
			a == null ? Long.MAX_VALUE : a.getStarttime().getMillis(),
			b != null ? b.getStarttime().getMillis() : Long.MAX_VALUE));

	/**
	 * Boolean.compare puts false before true, so non-live-TV channels come first among equal start
	 * times.
	 */
	private static final Comparator<ChannelBroadcastContainer> COMPARE_CHANNEL_LIVE_TV = Comparators.comparing(ChannelBroadcastContainer::getChannel, (a, b) -> Boolean.compare(a.getLivetv(), b.getLivetv()));

	private static final Comparator<ChannelBroadcastContainer> COMPARE_CHANNEL_POSITION = Comparators.comparing(ChannelBroadcastContainer::getChannel);

	public static final Comparator<ChannelBroadcastContainer> COMPARE_NATURAL = Comparators.thenComparing(COMPARE_STARTTIME,
			Comparators.thenComparing(COMPARE_CHANNEL_LIVE_TV,
					COMPARE_CHANNEL_POSITION));

	public static final Parcelable.Creator<ChannelBroadcastContainer> CREATOR = new Parcelable.Creator<ChannelBroadcastContainer>() {
		@Override
		public ChannelBroadcastContainer createFromParcel(final Parcel source) { return new ChannelBroadcastContainer(source); }

		@Override
		public ChannelBroadcastContainer[] newArray(final int size) { return new ChannelBroadcastContainer[size]; }
	};

	@NonNull
	private final Channel channel;

	@Nullable
	private final Broadcast broadcast;

	public ChannelBroadcastContainer(@NonNull final Channel channel) {
		this(channel, null);
	}

	public ChannelBroadcastContainer(@NonNull final Channel channel, @Nullable final Broadcast broadcast) {
		this.channel = channel;
		this.broadcast = broadcast;
	}

	@NonNull
	public Channel getChannel() { return channel; }

	@Nullable
	public Broadcast getBroadcast() { return broadcast; }


	/**
	 * Not consistent with equals: two pairs with the same channel but different broadcasts are
	 * equal yet may compare nonzero, so a TreeSet can keep both while a HashSet keeps one.
	 */
	@Override
	public int compareTo(@NonNull final ChannelBroadcastContainer o) {
		return COMPARE_NATURAL.compare(this, o);
	}

	/**
	 * This is hash-compare only for the channel, ignoring Broadcast
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		final ChannelBroadcastContainer that = (ChannelBroadcastContainer) o;
		return Objects.equals(getChannel(), that.getChannel());
	}

	@Override
	public int hashCode() {
		return Objects.hash(getChannel());
	}

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// The Parcel constructor reads the same two values in this order, so write and read order
		// must stay matched; a null broadcast is written and read back as null.
		dest.writeParcelable(channel, flags);
		dest.writeParcelable(broadcast, flags);
	}

	protected ChannelBroadcastContainer(final Parcel in) {
		channel = in.readParcelable(Channel.class.getClassLoader());
		broadcast = in.readParcelable(Broadcast.class.getClassLoader());
	}

}
