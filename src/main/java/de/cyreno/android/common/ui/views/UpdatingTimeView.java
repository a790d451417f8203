/*
 * Shows in a TextView how long ago or how far ahead a stored DateTime lies, as hours and minutes
 * wrapped in localized wording. The wording is either a span or a point, chosen in XML or by the
 * data-binding adapter. The adapter selects which end of a start–end range to display. While
 * attached, the view subscribes to the application event bus and redraws on each
 * UITimeUpdateEvent, so the text keeps counting.
 */
package de.cyreno.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseApplication;
import de.cyreno.android.common.ui.UITimeUpdateEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class UpdatingTimeView extends TextView
{
	private static final int TIMEBEHAVIOUR_RELATIVE_SPAN = 0;

	private static final int TIMEBEHAVIOUR_RELATIVE_POINT = 1;

	private PeriodFormatter periodFormatter;

	private DateTime time;

	private int timeBehaviour = TIMEBEHAVIOUR_RELATIVE_SPAN;

	@BindingAdapter({"starttime", "endtime"})
	public static void setTime(final UpdatingTimeView view, final DateTime startTime, final DateTime endTime)
	{
		// Span wording is used while now lies inside the range; otherwise point wording is used.
		// The start is shown if it is still ahead or nearer than the end. For example, with start
		// 10:00, end 12:00 and now 11:30, the range is a span, and the end (30 minutes away) is
		// shown instead of the start (90 minutes).
		if (startTime != null && endTime != null)
		{
			final long now = DateTime.now().getMillis();
			final long startTimeDistance = Math.abs(now - startTime.getMillis());
			final long endTimeDistance = Math.abs(now - endTime.getMillis());

			view.timeBehaviour = new Interval(startTime, endTime).contains(now) ? TIMEBEHAVIOUR_RELATIVE_SPAN : TIMEBEHAVIOUR_RELATIVE_POINT;
			view.setTime(startTime.isAfter(now) || startTimeDistance < endTimeDistance ? startTime : endTime);
		}
	}

	public UpdatingTimeView(final Context context)
	{
		super(context);
		init();
	}

	public UpdatingTimeView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		readAttrs(context, attrs);
		init();
	}

	public UpdatingTimeView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
		readAttrs(context, attrs);
		init();
	}

	private void readAttrs(final Context context, final AttributeSet attrs)
	{
		final TypedArray attrValues = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UpdatingTimeView, 0, 0);
		try
		{
			this.timeBehaviour = attrValues.getInt(R.styleable.UpdatingTimeView_utvTimeBehaviour, TIMEBEHAVIOUR_RELATIVE_SPAN);
		}
		finally
		{
			attrValues.recycle();
		}
	}

	protected void init()
	{
		final String hourSuffix = getResources().getString(R.string.timeSuffixHour);
		final String hoursSuffix = getResources().getString(R.string.timeSuffixHours);
		final String minuteSuffix = getResources().getString(R.string.timeSuffixMinute);
		final String minutesSuffix = getResources().getString(R.string.timeSuffixMinutes);
		final String multipleSeparator = getResources().getString(R.string.timeSeparatorMultiple);
		final String finalSeparator = getResources().getString(R.string.timeSeparatorFinal);
		// Hours are omitted when they are zero, but minutes always print. One hour five minutes
		// prints both parts, while five minutes alone prints only the minutes. Each part takes the
		// singular or plural suffix from resources.
		this.periodFormatter = new PeriodFormatterBuilder()
				.printZeroNever()
				.appendHours().appendSuffix(hourSuffix, hoursSuffix)
				.appendSeparator(multipleSeparator, finalSeparator)
				.printZeroAlways()
				.appendMinutes().appendSuffix(minuteSuffix, minutesSuffix)
				.toFormatter();
	}

	public void setTime(final DateTime time)
	{
		this.time = time;
		updateTimeUi();
	}

	private void updateTimeUi()
	{
		if (this.time == null)
		{
			setText("");
			return;
		}

		final DateTime now = DateTime.now();
		// The two ends are ordered so that the earlier instant comes first, since a Joda Interval
		// rejects an end before its start. The direction is kept in afterNow for choosing the
		// wording.
		final boolean afterNow = now.isBefore(time);
		final Interval interval = afterNow ? new Interval(now, this.time) : new Interval(this.time, now);

		final CharSequence result = interval.toPeriod().toString(periodFormatter);

		String text = "";
		// A behaviour value other than the two constants leaves the text empty.
		switch (this.timeBehaviour)
		{
			case TIMEBEHAVIOUR_RELATIVE_SPAN:
				text = getContext().getString(afterNow ? R.string.timeRelativeSpanFuture : R.string.timeRelativeSpanPast, result);
				break;
			case TIMEBEHAVIOUR_RELATIVE_POINT:
				text = getContext().getString(afterNow ? R.string.timeRelativePointFuture : R.string.timeRelativePointPast, result);
				break;
		}
		setText(text);
	}

	/**
	 * Delivered on the main thread because it changes the view's text.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@SuppressWarnings("unused")
	public void onEvent(final UITimeUpdateEvent event)
	{
		updateTimeUi();
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		// EventBus refuses a second registration of the same subscriber, so registration is
		// checked first in case attach happens again without a detach.
		if (!BaseApplication.EVENT_BUS.isRegistered(this))
		{
			BaseApplication.EVENT_BUS.register(this);
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		if (BaseApplication.EVENT_BUS.isRegistered(this))
		{
			BaseApplication.EVENT_BUS.unregister(this);
		}

		super.onDetachedFromWindow();
	}
}
