/*
 * Turns a range of hours into a grid of tappable cells, with an optional icon in front. Hour
 * bounds and the icon come from XML attributes before init() builds the cells. setEpgTime() stores
 * the base day and highlights the matching cell. A click keeps that day, sets the clicked hour,
 * posts an EpgTimeRequest on the EPG event bus and then notifies the optional listener. The cell
 * map, keyed by hour of day, links incoming times to cells.
 */
package de.cyreno.android.common.epg.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.gridlayout.widget.GridLayout;

import de.cyreno.android.common.R;
import de.cyreno.android.common.epg.ui.EpgEvents;
import de.cyreno.android.common.ui.util.DimensionConverter;

import org.joda.time.DateTime;

public class EpgTimeSelectionView extends GridLayout implements OnClickListener {

    /**
     * Called with no arguments after a click has posted its request; the chosen time travels only
     * on the event bus.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected();
    }

    /**
     * Both bounds are inclusive. They stay 0 when the view is built in code without attributes,
     * which yields a single cell for hour 0.
     */
    private int startHour = 0;
    private int endHour = 0;
    /**
     * Drawable resource id for the leading icon; 0 means no icon is added.
     */
    private int iconReference = 0;

    /**
     * Only the date part matters on click; the time of day is replaced by the clicked hour.
     */
    private DateTime epgTime;
    private TextView selectedTextView;
    /**
     * Keyed by display hour 0–23, not by the raw hour, so times from setEpgTime() can find their
     * cell.
     */
    private SparseArray<HourTextView> hourViews;

    private OnTimeSelectedListener onTimeSelectedListener;

    @BindingAdapter("epgTime")
    public static void setEpgTime(final EpgTimeSelectionView view, final DateTime dateTime){
        // Null is ignored, so an unset binding keeps the current time and highlight.
        if (dateTime != null) {
            view.setEpgTime(dateTime);
        }
    }

    public EpgTimeSelectionView(final Context context) {
        super(context);
        init();
    }

    public EpgTimeSelectionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init(), because init() builds the icon and cells from
        // them.
        this.readAttrs(context, attrs);
        this.init();
    }

    public EpgTimeSelectionView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.readAttrs(context, attrs);
        this.init();
    }

    private void readAttrs(final Context context, final AttributeSet attrs) {
        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EpgTimeSelectionView, 0, 0);

        try {
            this.startHour = array.getInteger(R.styleable.EpgTimeSelectionView_epgSelectionStartHour, this.startHour);
            this.endHour = array.getInteger(R.styleable.EpgTimeSelectionView_epgSelectionEndHour, this.endHour);
            this.iconReference = array.getResourceId(R.styleable.EpgTimeSelectionView_epgSelectionImage, this.iconReference);
        } finally {
            array.recycle();
        }
    }

    protected void init() {
        this.hourViews = new SparseArray<>();
        this.setRowCount(3);
        this.setColumnCount(5);
        this.setBackgroundResource(R.color.itemSeparator);

        // The icon spans three rows and one column and is 76 dp wide.
        if (iconReference != 0) {
            final ImageView imageView = new ImageView(getContext(), null, R.attr.epgTimePickerCellStyle);
            final LayoutParams lp = new GridLayout.LayoutParams(spec(UNDEFINED, 3), spec(UNDEFINED, 1));
            lp.width = DimensionConverter.dpToPx(76);
            lp.height = LayoutParams.MATCH_PARENT;
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(iconReference);

            this.addView(imageView);
        }

        // if the "end hour" is smaller than the start hour basically we shift the end into the next day.
        if (endHour < startHour) {
            // Example: start 20 and end 2 give end 26, so the cells show 20, 21, 22, 23, 0, 1, 2.
            this.endHour += 24;
        }

        final int cellSpacing = DimensionConverter.dpToPx(1);
        // Every cell gets a 1 dp start margin, and cells from index 8 on get no bottom margin; the
        // separator-coloured background shows in those gaps.
        for (int i = 0, displayHour = startHour; displayHour <= endHour; i++, displayHour++) {
            // the grid cells are separated by margins set on each cell individually.
            this.addHourView(displayHour, cellSpacing, ((i > 7) ? 0 : cellSpacing));
        }
    }

    private void addHourView(final int displayHour, final int marginStart, final int marginBottom) {
        final HourTextView hourTextView = new HourTextView(this.getContext(), displayHour, marginStart, marginBottom);
        hourTextView.setOnClickListener(this);
        this.addView(hourTextView);
        // If a range longer than 24 hours repeats a display hour, the later cell replaces the
        // earlier one in the map.
        this.hourViews.put(hourTextView.getDisplayHour(), hourTextView);
    }

    private void highlightHourView(final int displayHour) {
        final HourTextView increasedHourView = hourViews.get(displayHour);

        // The previous cell is reset first, so at most one cell is coloured as selected.
        if (this.selectedTextView != null) {
            this.selectedTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextButton));
        }

        // With no cell for this hour, the old cell stays reset and nothing is highlighted.
        if (increasedHourView == null) {
            return;
        }

        increasedHourView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        this.selectedTextView = increasedHourView;
    }

    @Override
    public void onClick(final View view) {
        if (!(view instanceof HourTextView)) {
            return;
        }

        final int hour = ((HourTextView) view).getHour();
        DateTime time = new DateTime(epgTime);

        // Raw hours past 23 belong to the next day. For example, hour 25 becomes 01:00 on the day
        // after epgTime.
        if (hour > 23) {
            time = time.plusDays(1);
        }
        // The request is posted before the listener runs, so the listener sees the request already
        // sent.
        EpgEvents.EVENT_BUS.post(new EpgEvents.EpgTimeRequest(time.withTime(hour % 24, 0, 0, 0), null));

        if (this.onTimeSelectedListener != null) {
            this.onTimeSelectedListener.onTimeSelected();
        }
    }

    public void setEpgTime(final DateTime time) {
        if (time == null) {
            return;
        }
        this.epgTime = time;
        this.highlightHourView(time.getHourOfDay());
    }

    public void setOnTimeSelectedListener(final OnTimeSelectedListener onTimeSelectedListener) {
        this.onTimeSelectedListener = onTimeSelectedListener;
    }

    /**
     * Keeps the raw hour, which may exceed 23, for date arithmetic. The label and the map key use
     * the hour modulo 24.
     */
    private static class HourTextView extends AppCompatTextView {
        private int hour;
        private int displayHour;

        public HourTextView(final Context context) {
            this(context, 0, 0, 0);
        }

        public HourTextView(final Context context, final int hour, final int marginStart, final int marginBottom) {
            super(context, null, R.attr.epgTimePickerCellStyle);
            this.hour = hour;
            this.displayHour = hour % 24;

            final LayoutParams lp = new GridLayout.LayoutParams(spec(UNDEFINED, 1F), spec(UNDEFINED, 1F));
            this.setLayoutParams(lp);
            lp.setMargins(0, 0, 0, marginBottom);
            lp.setMarginStart(marginStart);
            this.setGravity(Gravity.CENTER);
            this.setText(getContext().getString(R.string.epg_time_picker_format, this.displayHour));
        }

        public int getHour() {
            return this.hour;
        }

        public int getDisplayHour() {
            return this.displayHour;
        }
    }
}
