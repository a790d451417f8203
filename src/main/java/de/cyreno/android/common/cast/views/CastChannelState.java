/*
 * Combines three live sources into one State: the observed channel, the cast connection's state
 * and the live TV permission map keyed by channel id. Any change in any source recomputes the
 * state from the current values of all three, so the result does not depend on which source fired.
 */
package de.cyreno.android.common.cast.views;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.LiveTvPermission;
import de.cyreno.android.common.cast.CastConnectionProvider;
import de.cyreno.android.common.livetv.data.LiveTvData;
import de.cyreno.android.common.livetv.data.LiveTvData_;
import de.tv.android.cast.CastConnection;
import de.tv.android.cast.CastState;

import java.util.Map;

public class CastChannelState extends MediatorLiveData<CastChannelState.State> {

	public enum State {
		CASTING,
		PLAYABLE,
		LOCKED,
		NO_LIVE_TV
	}

	public CastChannelState(@NonNull final Context context, @NonNull final LiveData<Channel> channel) {
		final LiveTvData liveTvData = LiveTvData_.getInstance_(context);

		final LiveData<Map<String, LiveTvPermission>> permissions = liveTvData.getPermissionData();
		final LiveData<CastState> castState = ((CastConnection) CastConnectionProvider.INSTANCE.getInstance(context)).getCastState();

		// Each source triggers the same reduction; the emitted value is ignored because
		// reduceState rereads getValue on all three.
		addSource(channel, c -> reduceState(channel, castState, permissions));
		addSource(castState, s -> reduceState(channel, castState, permissions));
		addSource(permissions, p -> reduceState(channel, castState, permissions));
	}

	private void reduceState(final LiveData<Channel> channel, final LiveData<CastState> castState, final LiveData<Map<String, LiveTvPermission>> permissions) {
		final Channel target = channel.getValue();
		final CastState current = castState.getValue();
		final Map<String, LiveTvPermission> permission = permissions.getValue();

		// With no channel, or with neither cast nor permission data yet, there is nothing to show,
		// so NO_LIVE_TV is set.
		if (target == null || (current == null && permission == null)) {
			setValue(State.NO_LIVE_TV);
			return;
		}

		// Casting wins over permissions: if the cast target's channel id equals this channel's id,
		// CASTING is set even when permission data exists.
		if (current != null && target.getId().equals(current.getChannelId())) {
			setValue(State.CASTING);
			return;
		}

		// without permission data the current value is kept
		if (permission != null) {
			final LiveTvPermission targetPermission = permission.get(target.getId());

			// Only the strings "purchasable" and "playable" map to a state; a missing entry or any
			// other string falls through to NO_LIVE_TV. For example, with a map holding only
			// channel A as playable, channel B gets null here and ends as NO_LIVE_TV.
			if (targetPermission != null) {
				switch (targetPermission.getState()) {
					case "purchasable": setValue(State.LOCKED); return;
					case "playable": setValue(State.PLAYABLE); return;
				}
			}

			setValue(State.NO_LIVE_TV);
		}
	}
}
