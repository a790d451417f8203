package de.cyreno.android.common.epg.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Persons;
import de.cyreno.android.common.R;
import de.cyreno.android.common.helper.DateUtil;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.Minutes;

/**
 * Time and text helpers for the EPG screens; also handed to layouts as the binding variable
 * {@code utils}.
 */
@EBean(scope = EBean.Scope.Singleton)
public class EpgUtils {

    /**
     * Filled by EpgUtils_ with the application context, since this bean is a singleton shared by
     * every screen.
     */
    @RootContext
    Context context;

    /**
     * Index of the broadcast running at the given time in a list sorted by start time. A time in
     * a gap between two broadcasts gives the later one; a time before the first broadcast gives -1
     * and a time after the last one gives the list size, so pagers can show an empty page at
     * either edge. An empty or missing list gives 0.
     */
    public int getIndexForTime(@Nullable final List<Broadcast> broadcasts, @NonNull final DateTime time) {
        // This 0 is also the index of the first broadcast, so callers cannot tell an empty list
        // from a time in the first broadcast.
        if (broadcasts == null || broadcasts.isEmpty()) {
            return 0;
        }

        // Only the first start is checked; the list is taken to be sorted.
        if (time.isBefore(broadcasts.get(0).getStarttime())) {
            return -1;
        }

        // The first broadcast whose end lies after the time wins. Example: 10:00 to 11:00 and
        // 11:30 to 12:00 at 11:15 give 1, the later broadcast.
        for (int i = 0; i < broadcasts.size(); i++) {
            // The end time is exclusive, so a broadcast ending at the requested time is already
            // over.
            if (time.isBefore(broadcasts.get(i).getEndtime())) {
                return i;
            }
        }

        return broadcasts.size();
    }

    /**
     * Time span covered by the list, from the first start to the last end; null for an empty or
     * missing list.
     */
    @Nullable
    public Interval getDataInterval(@Nullable final List<Broadcast> broadcasts) {
        return getDataInterval(broadcasts, Minutes.ZERO);
    }

    /**
     * Like {@link #getDataInterval(List)}, widened by the tolerance at both ends, so a time just
     * outside the loaded broadcasts still counts as covered.
     */
    @Nullable
    public Interval getDataInterval(@Nullable final List<Broadcast> broadcasts, @NonNull final Minutes tolerance) {
        if (broadcasts == null || broadcasts.isEmpty()) {
            return null;
        }

        final DateTime start = broadcasts.get(0).getStarttime();
        // The last element's end is taken as the end of the span, which holds only for a sorted
        // list. An end before the start is rejected here because Joda's Interval throws for it.
        final DateTime end = broadcasts.get(broadcasts.size() - 1).getEndtime();
        if (start == null || end == null || end.isBefore(start)) {
            return null;
        }

        // Example: 20:00 to 23:00 with a tolerance of 15 minutes gives 19:45 to 23:15.
        return new Interval(start.minus(tolerance), end.plus(tolerance));
    }

    /**
     * Day text of the EPG time: today, tomorrow or yesterday, else the date.
     */
    @NonNull
    public String getEpgDateText(@Nullable final DateTime time) {
        if (time == null) {
            return "";
        }
        final String fallback = DateUtil.toLocalString(time, context.getString(R.string.time_epg_title_date_fallback));
        return DateUtil.getRelativeDayName(context, time, fallback);
    }

    /**
     * Title for the EPG toolbar: day text and clock time.
     */
    @NonNull
    public String getEpgTimeText(@NonNull final DateTime time) {
        // Clock time in 24-hour form.
        return context.getString(R.string.epg_title_time_format, getEpgDateText(time), DateUtil.toLocalString(time, "HH:mm"));
    }

    /**
     * The role an actor plays, or an empty text for persons without a role.
     */
    @NonNull
    public String formatPersonRole(@Nullable final Persons.Person person) {
        // instanceof is false for null, so a missing person also gives an empty text.
        if (person instanceof Persons.PersonActor) {
            final String role = ((Persons.PersonActor) person).getRole();
            if (!TextUtils.isEmpty(role)) {
                return context.getString(R.string.person_role, role);
            }
        }
        return "";
    }
}
