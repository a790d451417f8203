/*
 * An image view that shows the cast or play state of one channel. The channel passed to setChannel
 * feeds a CastChannelState that the constructor creates, and the view observes that state only
 * while it is attached to a window. Each state maps to a drawable, or hides the view. In the
 * layout editor no state object is created and a fixed cast drawable is shown instead.
 */
package de.cyreno.android.common.cast.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;

public class CastChannelPlayIcon extends AppCompatImageView implements Observer<CastChannelState.State> {

	/**
	 * Read once at construction. Every lifecycle method checks it because state stays null in edit
	 * mode.
	 */
	private boolean inEditMode = isInEditMode();
	/**
	 * Given to CastChannelState as its channel source, so each setChannel call makes the state
	 * recompute.
	 */
	private final MutableLiveData<Channel> channel = new MutableLiveData<>();
	@Nullable private CastChannelState state;

	public CastChannelPlayIcon(@NonNull final Context context) {
		this(context, null);
	}

	public CastChannelPlayIcon(@NonNull final Context context, @Nullable final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CastChannelPlayIcon(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		if (inEditMode) {
			setImageResource(R.drawable.ic_cast_shadow);
		} else {
			state = new CastChannelState(context, channel);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!inEditMode) {
			// observeForever is paired with removeObserver on detach, so the view stops receiving
			// updates once it leaves the window.
			state.observeForever(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (!inEditMode) {
			state.removeObserver(this);
		}
	}

	/**
	 * Set new channel data that is loaded to the view.
	 *
	 * @param channel the new channel data
	 */
	public void setChannel(@Nullable final Channel channel) {
		this.channel.setValue(channel);
	}

	@Override
	public void onChanged(@Nullable final CastChannelState.State state) {
		// NO_LIVE_TV and null hide the view; each of the other three values picks a drawable
		// before the view becomes visible again.
		if (state == null || state == CastChannelState.State.NO_LIVE_TV) {
			setVisibility(View.GONE);
			return;
		}

		switch (state) {
			case CASTING: setImageResource(R.drawable.ic_cast_shadow); break;
			case PLAYABLE: setImageResource(R.drawable.icon_play); break;
			case LOCKED: setImageResource(R.drawable.icon_play_locked); break;
		}
		setVisibility(View.VISIBLE);

	}
}
