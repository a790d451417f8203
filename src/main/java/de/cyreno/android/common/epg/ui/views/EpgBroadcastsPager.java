/*
 * Shows one channel's broadcasts as pages of a pager and keeps the visible page aligned with a
 * shared EPG time. setData supplies the channel and the per-channel data, builds the adapter once,
 * and opens at the broadcast index that EpgUtils finds for epgTime. While attached, the pager
 * listens on the EPG event bus: data changes re-sync the page, or are deferred while a scroll is
 * moving, and pager time requests move the page either at once or after a delay keyed by animation
 * group. User drags post live drag times, and once a touch-driven page change comes to rest the
 * pager posts a new time request. Through reflection, ViewPager's mScroller is replaced by a
 * scroller with a fixed duration and a switchable interpolator.
 */
package de.cyreno.android.common.epg.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.EpgBroadcastItemBinding;
import de.cyreno.android.common.epg.ui.EpgEvents;
import de.cyreno.android.common.epg.ui.EpgUtils;
import de.cyreno.android.common.epg.ui.EpgUtils_;
import de.cyreno.android.common.ui.views.SkippableViewPager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import java8.util.Objects;
import java8.util.function.BiConsumer;

import org.androidannotations.api.UiThreadExecutor;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class EpgBroadcastsPager extends SkippableViewPager {

    /**
     * Stays null when the reflective swap in init fails, so every use checks for null first.
     */
    private AutomaticScroller viewScroller;

    /**
     * Per-channel broadcast lists; getBroadcasts reads the current channel's list from here, so
     * data and channel swapped by setData are seen by the adapter on its next bind.
     */
    private Map<Channel, List<Broadcast>> epgData;
    private Channel channel;

    private DateTime epgTime;
    private EpgUtils epgUtils;

    private PageChangeObserver pageChangeListener;

    /**
     * Set and cleared by attach and detach; delayed time requests check it before touching the
     * view.
     */
    private boolean attached;
    /**
     * Set when a data change for this channel arrives mid-scroll; onPageScrolled applies it once
     * the offset returns to 0.
     */
    private boolean pendingDataUpdate;
    /**
     * True whenever the last onPageScrolled offset was non-zero, meaning a page transition is in
     * progress.
     */
    private boolean animating = false;
    /**
     * Ensures the adapter is built only on the first setData; later calls only replace the channel
     * and data fields.
     */
    private boolean didCreateAdapter = false;
    private @Nullable BiConsumer<Broadcast, Channel> onBroadcastClickListener;

    public EpgBroadcastsPager(final Context context) {
        super(context);
    }

    public EpgBroadcastsPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();

        this.epgUtils = EpgUtils_.getInstance_(getContext());
        this.pageChangeListener = new PageChangeObserver();

        // Set a fixed transition time for page- and rebound-animation
        try {
            // If the field lookup or assignment throws, the exception is swallowed, viewScroller
            // stays null and the pager keeps its stock scroller.
            final Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, viewScroller = new AutomaticScroller(getContext()));
        } catch (final Exception ignored) {

        }
    }

    public void setOnBroadcastClickListener(@Nullable final BiConsumer<Broadcast, Channel> onBroadcastClickListener) {
        this.onBroadcastClickListener = onBroadcastClickListener;
    }

    public void setEpgTime(final DateTime epgTime) {
        this.epgTime = epgTime;
    }

    /**
     * epgTime should be set before the first call, because the adapter's starting index is
     * computed from it here.
     */
    public void setData(final Channel channel, final Map<Channel, List<Broadcast>> epgData) {
        this.channel = channel;
        this.epgData = epgData;

        if (!didCreateAdapter) {
            setDataAdapter(new BroadcastDataAdapter(), epgUtils.getIndexForTime(getBroadcasts(), epgTime));
            didCreateAdapter = true;
        }
    }

    /**
     * Returns null when the channel has no entry; the adapter and validateDataIndex cope with that
     * case.
     */
    private List<Broadcast> getBroadcasts() {
        return epgData.get(channel);
    }

    private void setViewToEpgTime() {
        setDataIndex(epgUtils.getIndexForTime(getBroadcasts(), epgTime));
    }

    @Override
    public void onRebound() {
        super.onRebound();
        // After the superclass rebound, snaps back to the index for the current epgTime.
        setDataIndex(epgUtils.getIndexForTime(getBroadcasts(), epgTime));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EpgEvents.EpgDataChange event) {
        // Events for other channels are ignored; while animating, the re-sync waits so the running
        // transition is not interrupted.
        if (event.getChannel().equals(channel)) {
            if (!animating) {
                setViewToEpgTime();
            } else {
                pendingDataUpdate = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EpgEvents.EpgPagerTimeRequest event) {
        // A delay of -1 means ignore the request and 0 means an immediate, unanimated jump. Any
        // other value schedules an animated jump, for example 150 runs requestTimeView after 150
        // ms.
        if (event.getChannel().equals(channel) && event.getDelay() != -1) {
            if (event.getDelay() == 0) {
                requestTimeView(event.getEpgTime(), false);
            } else {
                // Cancelling the previous group's tasks stops an older, still pending wave from
                // moving the page after the newer one.
                UiThreadExecutor.cancelAll(getAnimationDelayId(event.getLastAnimationGroup()));
                UiThreadExecutor.runTask(getAnimationDelayId(event.getCurrentAnimationGroup()), () -> {
                    // The task can fire after the view was detached, so the jump is skipped then.
                    if (attached) {
                        requestTimeView(event.getEpgTime(), true);
                    }
                }, event.getDelay());
            }
        }
    }

    /**
     * Every pager builds the same id for a group, so cancelAll for that group cancels the pending
     * tasks of all pagers at once.
     */
    private String getAnimationDelayId(final int groupId) {
        return "EpgBroadcastsPagerWaveAnimation:" + groupId;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        // EventBus rejects registering the same subscriber twice, and attach can happen more than
        // once.
        if (!EpgEvents.EVENT_BUS.isRegistered(this)) {
            EpgEvents.EVENT_BUS.register(this);
        }

        // Page tracking runs only while attached, matching the removal in onDetachedFromWindow.
        addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;

        EpgEvents.EVENT_BUS.unregister(this);
        removeOnPageChangeListener(pageChangeListener);

        super.onDetachedFromWindow();
    }

    public void requestTimeView(final DateTime epgTime, final boolean animate) {
        // Stored before moving, so later data re-syncs and rebounds target this time.
        this.epgTime = epgTime;

        setCurrentItem(epgUtils.getIndexForTime(getBroadcasts(), epgTime), animate);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // Switching at ACTION_DOWN makes a drag that starts mid-animation follow the touch curve;
        // the switch back to the automatic curve happens at SCROLL_STATE_IDLE.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Force touch interpolator anyway (ensure user interaction is responsive even if currently animating)
            if (viewScroller != null) {
                viewScroller.useTouchInterpolator();
            }
        }

        return super.onInterceptTouchEvent(event);
    }


    private class BroadcastDataAdapter extends DataAdapter {
        @Override
        public ViewHolder createViewHolder(final ViewGroup parent) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_broadcast_item, parent, false);
            return new BroadcastPagerItem(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int index, final int relativeOffset) {
            // Remains null for index -1, for an index past the end, or when the channel has no
            // list, and then an empty item is bound.
            Broadcast broadcast = null;
            try {
                broadcast = getBroadcasts().get(index);
            } catch (final IndexOutOfBoundsException | NullPointerException e) {
                // no broadcast at this index, bind an empty item
            }

            final BroadcastPagerItem item = (BroadcastPagerItem) viewHolder;
            // Rebinding is skipped when the holder already shows this broadcast; Objects.equals
            // also treats two nulls as equal.
            if (!Objects.equals(broadcast, item.getBroadcast())) {
                // recycle
                final EpgBroadcastItemBinding binding = item.getBinding();
                if (broadcast != null) {
                    binding.getRoot().setOnClickListener(v -> {
                        if (onBroadcastClickListener != null) {
                            // Reads the holder's broadcast at click time, so the listener reports
                            // whatever is bound at that moment.
                            onBroadcastClickListener.accept(item.getBroadcast(), channel);
                        }
                    });
                } else {
                    binding.getRoot().setOnClickListener(null);
                }

                item.setBroadcast(broadcast);
                binding.getRoot().setAlpha(relativeOffset < getCurrentItem() ? 0 : 1);
                binding.setVariable(BR.broadcast, broadcast);
                binding.setVariable(BR.channel, channel);
                // Applies the bindings right away instead of on the next frame, so the page is
                // complete before it becomes visible.
                binding.executePendingBindings();
            }
        }

        @Override
        public int validateDataIndex(final int index) {
            // An index of -1 is valid here -> don't force it to be at least 0
            final List<Broadcast> broadcasts = getBroadcasts();
            // Allowed indexes run from -1 to size, where -1 and size are empty slots before the
            // first and after the last broadcast. With 5 broadcasts, 9 becomes 5 and -3 becomes
            // -1, and a missing list limits the range to -1..0.
            return Math.max(-1, Math.min(index, broadcasts == null ? 0 : broadcasts.size()));
        }
    }

    private class PageChangeObserver implements OnPageChangeListener {
        /**
         * Set by onPageSelected and cleared once a touch-driven scroll comes to rest, so only
         * drags that really changed the page post a time.
         */
        boolean didChangePage = false;
        boolean scrolledByTouch = false;

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            final List<Broadcast> broadcasts = getBroadcasts();

            animating = positionOffset != 0;

            if (didChangePage && scrolledByTouch && positionOffset == 0) {
                didChangePage = false;

                // Post new intended time to the event bus
                DateTime time = null;
                // A real broadcast yields its start time. Slot -1 yields one minute before the
                // first start and slot size yields one minute after the last end, for example
                // 05:59 when the first show starts at 06:00.
                if (getDataIndex() >= 0 && getDataIndex() < broadcasts.size()) {
                    time = broadcasts.get(getDataIndex()).getStarttime();
                } else if (!broadcasts.isEmpty()) {
                    time = getDataIndex() == -1 ? broadcasts.get(0).getStarttime().minusMinutes(1) : broadcasts.get(broadcasts.size() - 1).getEndtime().plusMinutes(1);
                }

                if (time != null) {
                    // Updated locally before posting so that a deferred re-sync uses the time the
                    // user chose.
                    epgTime = time;
                    EpgEvents.EVENT_BUS.post(new EpgEvents.EpgTimeRequest(time, channel));
                }
                scrolledByTouch = false;
            }

            if (!animating && pendingDataUpdate) {
                pendingDataUpdate = false;
                setViewToEpgTime();
            }

            if (scrolledByTouch) {
                if (positionOffset == 0) {
                    // do nothing
                } else {
                    // A position below the current item means the drag goes toward the previous
                    // page, so the time is read from the previous broadcast.
                    int dataIndex = getDataIndex();
                    if (position < getCurrentItem()) {
                        dataIndex -= 1;
                    }

                    if (dataIndex >= 0 && dataIndex < broadcasts.size()) {
                        final Broadcast broadcast = broadcasts.get(dataIndex);
                        final long startTime = broadcast.getStarttime().getMillis();
                        final long durationInMilliseconds = broadcast.getEndtime().getMillis() - startTime;

                        // Calculate the time and post it
                        final long millis = startTime + Math.round(durationInMilliseconds * positionOffset);
                        EpgEvents.EVENT_BUS.post(new EpgEvents.EpgTimeDrag(new DateTime(millis)));
                    }
                }
            }

            final ViewHolder viewHolder = getItemViewHolder(position);
            if (viewHolder != null) {
                final ViewDataBinding binding = ((BroadcastPagerItem) viewHolder).getBinding();
                // The page fades out over offsets 0.8 to 0.9, for example 0.85 gives alpha 1 - 10
                // × 0.05 = 0.5.
                if (positionOffset > 0.9f) {
                    binding.getRoot().setAlpha(0f);
                } else if (positionOffset < 0.8f) {
                    binding.getRoot().setAlpha(1f);
                } else {
                    binding.getRoot().setAlpha(1f - 10f * (positionOffset - 0.8f));
                }
            }
        }

        @Override
        public void onPageSelected(final int position) {
            didChangePage = true;
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // Revert to automatic interpolator as soon as automatic transition is finished
                    if (viewScroller != null) {
                        // Restores the automatic curve that onInterceptTouchEvent replaced when
                        // the touch began.
                        viewScroller.useAutomaticInterpolator();
                    }
                    break;

                case ViewPager.SCROLL_STATE_DRAGGING:
                    scrolledByTouch = true;
                    break;

                case ViewPager.SCROLL_STATE_SETTLING:
                    // settle, no action
                    break;
            }
        }
    }

    /**
     * Keeps the bound broadcast so onBindViewHolder can skip rebinding an unchanged item.
     */
    public static class BroadcastPagerItem extends ViewHolder {
        private Broadcast broadcast;
        private EpgBroadcastItemBinding binding;

        public BroadcastPagerItem(final View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }

        public EpgBroadcastItemBinding getBinding() {
            return binding;
        }

        public Broadcast getBroadcast() {
            return broadcast;
        }

        public void setBroadcast(final Broadcast broadcast) {
            this.broadcast = broadcast;
        }
    }


    /**
     * Delegates each interpolation to whichever curve is selected; the automatic curve is the
     * standard ease-in-out cubic Bézier.
     */
    private class SwitchingInterpolator implements Interpolator {
        private final Interpolator automaticInterpolator;
        private final Interpolator touchInterpolator;

        private Interpolator currentInterpolator;

        private SwitchingInterpolator(final Interpolator touchInterpolator) {
            this.automaticInterpolator = PathInterpolatorCompat.create(.42F, 0F, .58F, 1F);
            this.touchInterpolator = touchInterpolator;
            this.currentInterpolator = automaticInterpolator;
        }

        public void useAutomaticInterpolator() {
            currentInterpolator = automaticInterpolator;
        }

        public void useTouchInterpolator() {
            currentInterpolator = touchInterpolator;
        }

        @Override
        public float getInterpolation(final float input) {
            return currentInterpolator.getInterpolation(input);
        }
    }

    private class AutomaticScroller extends Scroller {
        private SwitchingInterpolator switchingInterpolator;

        public AutomaticScroller(final Context context) {
            super(context);

            try {
                // Reads Scroller's own interpolator to keep it as the touch curve; if it is null
                // or reflection fails, switchingInterpolator stays null and both switch methods do
                // nothing.
                final Field interpolator = Scroller.class.getDeclaredField("mInterpolator");
                interpolator.setAccessible(true);

                final Interpolator originalInterpolator = (Interpolator) interpolator.get(this);
                if (originalInterpolator == null) {
                    return;
                }

                switchingInterpolator = new SwitchingInterpolator(originalInterpolator);
                interpolator.set(this, switchingInterpolator);
            } catch (final Exception ignored) {

            }
        }

        public void useAutomaticInterpolator() {
            if (switchingInterpolator != null) {
                switchingInterpolator.useAutomaticInterpolator();
            }
        }

        public void useTouchInterpolator() {
            if (switchingInterpolator != null) {
                switchingInterpolator.useTouchInterpolator();
            }
        }

        @Override
        public void startScroll(final int startX, final int startY, final int dx, final int dy, final int duration) {
            // Ignore received duration, use fixed duration instead

            super.startScroll(startX, startY, dx, dy, 400);
        }
    }
}
