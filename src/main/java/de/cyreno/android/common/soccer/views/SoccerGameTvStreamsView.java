/*
 * Lists TV channels and broadcasts for a game, one data-bound row per ChannelBroadcastContainer,
 * and draws a thin separator line between rows. setEpgData sorts the input, then resizes the child
 * list to match before binding, while setOnClickListener only rebinds the existing rows.
 * recycleViews keeps the bindings list in step with the children it adds and removes, so binding i
 * feeds its row from epgData entry i.
 */
package de.cyreno.android.common.soccer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.SoccerTvStreamItemBinding;
import de.cyreno.android.common.epg.data.ChannelBroadcastContainer;
import de.cyreno.android.common.ui.util.DimensionConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import java8.util.function.BiConsumer;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class SoccerGameTvStreamsView extends LinearLayout {

    private int separatorHeight;
    private Paint separatorPaint;
    private List<SoccerTvStreamItemBinding> bindings;
    private List<ChannelBroadcastContainer> epgData;
    private BiConsumer<Channel, Broadcast> onClickListener;

    public SoccerGameTvStreamsView(final Context context) {
        super(context);
        init();
    }

    public SoccerGameTvStreamsView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SoccerGameTvStreamsView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SoccerGameTvStreamsView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Starting empty lets setOnClickListener run before any data arrives without touching
        // bindings.
        epgData = Collections.emptyList();
        bindings = new ArrayList<>();

        final int separatorColor = ContextCompat.getColor(getContext(), R.color.separator);
        separatorPaint = new Paint();
        separatorPaint.setColor(separatorColor);
        // The separator is one density-independent pixel thick, converted to pixels for this
        // screen.
        separatorHeight = DimensionConverter.dpToPx(1);

        if (isInEditMode()) {
            inflate(getContext(), R.layout.soccer_tv_stream_item, this);
            inflate(getContext(), R.layout.soccer_tv_stream_item, this);
            inflate(getContext(), R.layout.soccer_tv_stream_item, this);
        }
    }

    public void setEpgData(@NonNull final Collection<ChannelBroadcastContainer> epgData) {
        this.epgData = StreamSupport.stream(epgData).sorted(ChannelBroadcastContainer.COMPARE_NATURAL).collect(Collectors.toList());
        updateContent();
    }

    /**
     * This overload takes a channel-and-broadcast callback and hands it to every current row. Rows
     * created later get it on the next rebind.
     */
    public void setOnClickListener(@NonNull final BiConsumer<Channel, Broadcast> onClickListener) {
        this.onClickListener = onClickListener;
        updateBindings();
    }

    private void updateContent() {
        recycleViews();
        updateBindings();
    }

    /**
     * Reuses existing rows: surplus rows and their bindings are removed from the end, and missing
     * ones are inflated and appended. So 5 rows for 3 entries removes 2, and 3 rows for 5 entries
     * adds 2.
     */
    private void recycleViews() {
        final int viewDiff = getChildCount() - epgData.size();
        if (viewDiff > 0) {
            for (int i = 0; i < viewDiff; i++) {
                // The child and its binding are removed together so the two lists keep the same
                // length.
                removeViewAt(getChildCount() - 1);
                bindings.remove(bindings.size() - 1);
            }

        } else if (viewDiff < 0) {
            final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            final int inflate = Math.abs(viewDiff);
            for (int i = 0; i < inflate; i++) {
                final SoccerTvStreamItemBinding binding =
                        DataBindingUtil.inflate(layoutInflater, R.layout.soccer_tv_stream_item, SoccerGameTvStreamsView.this, true);
                bindings.add(binding);
            }
        }
    }

    private void updateBindings() {
        // Relies on recycleViews having made bindings at least as long as epgData; updateContent
        // calls it first, and epgData changes only through setEpgData.
        for (int i = 0; i < epgData.size(); i++) {
            final ChannelBroadcastContainer container = epgData.get(i);
            final SoccerTvStreamItemBinding binding = bindings.get(i);
            binding.setChannel(container.getChannel());
            binding.setBroadcast(container.getBroadcast());
            binding.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected boolean drawChild(final Canvas canvas, final View child, final long drawingTime) {
        final boolean returnValue = super.drawChild(canvas, child, drawingTime);

        final int childIdx = indexOfChild(child);

        // No separator is drawn below the last row.
        if (childIdx == getChildCount() - 1) {
            return returnValue;
        }

        final int width = getMeasuredWidth();
        final int childHeight = child.getMeasuredHeight();

        // Assumes every row has the same measured height, so the line sits at the bottom edge of
        // row childIdx. For example, rows 48 px tall put row 0's line ending at y 48 and row 1's
        // at y 96.
        final int y = childHeight * (childIdx + 1);

        // The rectangle is separatorHeight tall and ends at y, so it overlaps the bottom of the
        // current row rather than the top of the next one.
        canvas.drawRect(0, y - separatorHeight, width, y, separatorPaint);

        return returnValue;
    }
}
