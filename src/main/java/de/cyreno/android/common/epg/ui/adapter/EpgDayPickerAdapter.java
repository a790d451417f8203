/*
 * Provides the days offered by the EPG time picker, one row per day starting at midnight, and
 * marks the day of the current EPG time as checked. Tapping a day passes it to the listener.
 */
package de.cyreno.android.common.epg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.util.view_holder.BoundItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.joda.time.DateTime;

/**
 * Row of selectable days for the EPG time picker, from yesterday to two weeks ahead. The day of
 * the current EPG time is marked as checked.
 */
@EBean
public class EpgDayPickerAdapter extends BoundItemAdapter<ViewDataBinding> {

    public interface OnDaySelectedListener {
        void onDaySelected(DateTime selectedDay);
    }

    /**
     * The range covers 1 + 1 + 13 = 15 days: yesterday, today and the 13 days after.
     */
    private static final int DAYS_BEFORE_TODAY = 1;
    private static final int DAYS_AFTER_TODAY = 13;

    private final List<DateTime> days = new ArrayList<>();

    @Nullable
    private DateTime selectedDay;

    @Nullable
    private OnDaySelectedListener onDaySelectedListener;

    /**
     * Has to run before the adapter is used; the generated subclass calls it on creation. The
     * range is fixed at that moment and does not move past midnight.
     */
    protected void setup() {
        final DateTime today = DateTime.now().withTimeAtStartOfDay();
        days.clear();
        for (int i = -DAYS_BEFORE_TODAY; i <= DAYS_AFTER_TODAY; i++) {
            days.add(today.plusDays(i));
        }
    }

    public void setOnDaySelectedListener(@Nullable final OnDaySelectedListener onDaySelectedListener) {
        this.onDaySelectedListener = onDaySelectedListener;
    }

    public void setEpgTime(@Nullable final DateTime epgTime) {
        final DateTime day = epgTime == null ? null : epgTime.withTimeAtStartOfDay();
        // Compares by day only and refreshes only on a change: 14:00 and 20:00 of the same day
        // keep the list as it is, and null clears the check.
        if (day == null ? selectedDay != null : !day.equals(selectedDay)) {
            selectedDay = day;
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.epg_time_picker_day;
    }

    @Override
    protected void onBindVariables(@NonNull final ViewDataBinding binding, final int position) {
        final DateTime day = days.get(position);
        binding.setVariable(BR.date, day);
        // Joda equality also compares the zone, so the check only matches days built in the same
        // zone as the list.
        binding.setVariable(BR.checked, day.equals(selectedDay));
        binding.getRoot().setOnClickListener(v -> {
            if (onDaySelectedListener != null) {
                onDaySelectedListener.onDaySelected(day);
            }
        });
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
