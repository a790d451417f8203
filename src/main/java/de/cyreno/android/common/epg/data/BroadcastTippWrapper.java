/*
 * Tags a broadcast as a hero tip or not, and turns tip-list wrappers into such tagged broadcasts.
 */
package de.cyreno.android.common.epg.data;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.BroadcastTipps;
import de.cyreno.android.api.models.Channel;

import java.util.Collection;
import java.util.Map;

import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

public class BroadcastTippWrapper {

	@NonNull
	private final Broadcast broadcast;
	private final boolean isHero;

	public static Stream<BroadcastTippWrapper> collect(final Collection<BroadcastTipps.Wrapper> wrapperList, final boolean isHero, final Map<String, Channel> channels) {
		// The returned stream is lazy and skips wrappers whose broadcast is null or whose channel
		// id is not a key of channels, so every result has a known channel; all results share the
		// given isHero.
		return StreamSupport.stream(wrapperList)
				.filter(b -> b.getBroadcast() != null && channels.containsKey(b.getBroadcast().getChannelId()))
				.map(b -> new BroadcastTippWrapper(b.getBroadcast(), isHero))
				;
	}

	public BroadcastTippWrapper(@NonNull final Broadcast broadcast, final boolean isHero) {
		this.broadcast = broadcast;
		this.isHero = isHero;
	}

	@NonNull
	public Broadcast getBroadcast() {
		return broadcast;
	}

	public boolean isHero() {
		return isHero;
	}
}
