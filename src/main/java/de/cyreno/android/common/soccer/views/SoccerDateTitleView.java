/*
 * Shows a date as a section title: a relative day name with the long-form date beneath when the
 * date helper provides one, otherwise a formatted weekday and day-month title with no subtitle. In
 * the layout preview the view gets the current date so it is not blank.
 */
package de.cyreno.android.common.soccer.views;

import android.content.Context;
import android.util.AttributeSet;

import de.cyreno.android.common.helper.DateUtil;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

public class SoccerDateTitleView extends SectionTitleView {

    private final DateTimeFormatter titleFormat = DateUtil.getLocalFormatter("EEEE, dd.MM.");
    private final DateTimeFormatter subtitleFormat = DateUtil.getLocalFormatter("EEEE, dd. MMMM");

    private DateTime date;
    private boolean isInEditMode;

    public SoccerDateTitleView(final Context context) {
        super(context);
    }

    public SoccerDateTitleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SoccerDateTitleView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initStyle(final AttributeSet attrs, final int defStyle) {
        super.initStyle(attrs, defStyle);
        // The flag is cached here so init() can read the stored value instead of calling
        // isInEditMode() itself.
        isInEditMode = isInEditMode();
    }

    @Override
    protected void init() {
        super.init();

        if (isInEditMode) {
            setDate(DateTime.now());
        }
    }

    public void setDate(final DateTime date) {
        this.date = date;

        // A null result means no relative name applies, so the else branch puts the short
        // formatted date in the title and clears the subtitle.
        final String relDayName = DateUtil.getRelativeDayName(getContext(), date);
        if (relDayName != null) {
            setTitle(relDayName);
            setSubtitle(date.toString(subtitleFormat));
        } else {
            setTitle(date.toString(titleFormat));
            setSubtitle(null);
        }
    }

    public DateTime getDate() {
        return date;
    }
}
