/*
 * Holds the channel list as LiveData, fetching it from the supplier when it becomes observed with
 * no or empty data, and on each explicit update(). A derived id-to-channel map lets getChannel
 * hand out per-channel LiveData that follow the list.
 */
package de.cyreno.android.common.epg.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import de.cyreno.android.api.models.Channel;

import java.util.Collection;
import java.util.Map;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.Functions;
import java8.util.function.Supplier;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * A container class for {@link Channel} observing.<br>
 * The data is loaded from the supplied {@link Supplier} {@code channelDataSupplier}.
 *
 */
public class Channels extends LiveData<Collection<Channel>> {

	@NonNull
	private final Supplier<CompletableFuture<? extends Collection<Channel>>> channelDataSupplier;

	@NonNull
	private final LiveData<Map<String, Channel>> mappedChannels;

	public Channels(@NonNull final Supplier<CompletableFuture<? extends Collection<Channel>>> channelDataSupplier) {
		this.channelDataSupplier = channelDataSupplier;
		// Collectors.toMap fails if two channels share an id; since Transformations.map computes
		// only while observed, the map is built only when someone watches it.
		this.mappedChannels = Transformations.map(this, channels ->
				StreamSupport.stream(channels).collect(Collectors.toMap(Channel::getId, Functions.identity()))
		);
	}

	@Override
	protected void onActive() {
		super.onActive();
		if (this.getValue() == null || this.getValue().isEmpty()) {
			update();
		}
	}

	public void update() {
		// postValue is used because the future may complete on a background thread; a failed
		// future posts nothing.
		channelDataSupplier.get().thenAccept(this::postValue);
	}

	@NonNull
	public LiveData<Channel> getChannel(@NonNull final String id) {
		// An id absent from the current list yields null.
		return Transformations.map(mappedChannels, map -> map.get(id));
	}
}
