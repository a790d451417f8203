package de.cyreno.android.common.epg.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.Channel;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * Bus and events shared by the EPG screen: the fragment, the time picker and every channel's
 * broadcast pager talk only through these events.
 */
public class EpgEvents {
    /**
     * A bus of its own rather than the default one, so only subscribers registered here see these
     * events.
     */
    public static final EventBus EVENT_BUS = new EventBus();

    /**
     * Only a holder for the bus and the event types; never instantiated.
     */
    private EpgEvents() {
    }

    /**
     * A new EPG time was chosen. The sender is the channel whose pager caused the request, or null
     * when it came from the picker or the fragment (then it addresses every channel).
     */
    public static class EpgTimeRequest {
        @NonNull
        private final DateTime epgTime;
        @Nullable
        private final Channel sender;

        /**
         * All fields are final, so an event cannot change after it is posted to several
         * subscribers.
         */
        public EpgTimeRequest(@NonNull final DateTime epgTime, @Nullable final Channel sender) {
            this.epgTime = epgTime;
            this.sender = sender;
        }

        @NonNull
        public DateTime getEpgTime() {
            return epgTime;
        }

        @Nullable
        public Channel getSender() {
            return sender;
        }
    }

    /**
     * Asks the pager of one channel to show the given time. A delay of -1 means no move, 0 a move
     * without animation, any other value an animated move after that many milliseconds. The
     * animation groups let a newer wave cancel the delayed moves of the previous one.
     */
    public static class EpgPagerTimeRequest {
        @NonNull
        private final DateTime epgTime;
        @NonNull
        private final Channel channel;
        private final long delay;
        private final int currentAnimationGroup;
        private final int lastAnimationGroup;

        public EpgPagerTimeRequest(@NonNull final DateTime epgTime, @NonNull final Channel channel, final long delay,
                                   final int currentAnimationGroup, final int lastAnimationGroup) {
            this.epgTime = epgTime;
            this.channel = channel;
            this.delay = delay;
            this.currentAnimationGroup = currentAnimationGroup;
            this.lastAnimationGroup = lastAnimationGroup;
        }

        @NonNull
        public DateTime getEpgTime() {
            return epgTime;
        }

        @NonNull
        public Channel getChannel() {
            return channel;
        }

        public long getDelay() {
            return delay;
        }

        public int getCurrentAnimationGroup() {
            return currentAnimationGroup;
        }

        public int getLastAnimationGroup() {
            return lastAnimationGroup;
        }
    }

    /**
     * The broadcast list of one channel was replaced.
     */
    public static class EpgDataChange {
        @NonNull
        private final Channel channel;

        public EpgDataChange(@NonNull final Channel channel) {
            this.channel = channel;
        }

        @NonNull
        public Channel getChannel() {
            return channel;
        }
    }

    /**
     * A pager is being dragged; carries the time under the finger.
     */
    public static class EpgTimeDrag {
        @NonNull
        private final DateTime currentTime;

        public EpgTimeDrag(@NonNull final DateTime currentTime) {
            this.currentTime = currentTime;
        }

        @NonNull
        public DateTime getCurrentTime() {
            return currentTime;
        }
    }
}
