/*
 * Provides a time picker panel whose layout binds to an observable EPG time. Quick buttons (now,
 * 20:15 and 22:30 on the current day), a horizontal day list and AM/PM time selection views each
 * turn a choice into an EpgTimeRequest posted on the event bus with no channel. Incoming requests,
 * the panel's own included, update the shown time and the day adapter, so the display follows
 * whatever time is requested. On every measure pass it also computes a peek height and reports it
 * to the Callback.
 */
package de.cyreno.android.common.epg.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.EpgTimePickerBinding;
import de.cyreno.android.common.epg.ui.EpgEvents;
import de.cyreno.android.common.epg.ui.adapter.EpgDayPickerAdapter;
import de.cyreno.android.common.epg.ui.adapter.EpgDayPickerAdapter_;

import java8.util.stream.IntStreams;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class EpgTimePickerView extends FrameLayout implements EpgDayPickerAdapter.OnDaySelectedListener, EpgTimeSelectionView.OnTimeSelectedListener {
    public interface Callback extends EpgTimeSelectionView.OnTimeSelectedListener {
        void onPeekHeightCalculated(int peekHeight);
    }

    private View panelRoot;
    private View quickSelectionContainer;
    private View btnChoose;
    private View fab;

    /**
     * Bound into the layout and used as the date base for the prime-time buttons and the time of
     * day for day selection; it is empty until a time is set or requested.
     */
    private final ObservableField<DateTime> epgTime = new ObservableField<>();

    private int peekHeight;
    private Callback callback;

    private EpgDayPickerAdapter dayPickerAdapter;

    @BindingAdapter("epgTime")
    public static void setEpgTime (final EpgTimePickerView epgTimePickerView, final DateTime epgTime) {
        // A null binding value is ignored rather than clearing the current time.
        if (epgTime != null) {
            epgTimePickerView.setEpgTime(epgTime);
        }
    }

    public EpgTimePickerView(final Context context) {
        super(context);
        // init has to run first, because setupViews finds views inside the layout that init
        // inflates and adds.
        init();
        setupViews();
    }

    public EpgTimePickerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
        setupViews();
    }

    public EpgTimePickerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setupViews();
    }

    private void init() {
        dayPickerAdapter = EpgDayPickerAdapter_.getInstance_(getContext());
        final EpgTimePickerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.epg_time_picker, this, false);
        binding.setEpgTime(epgTime);
        addView(binding.getRoot());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void setupViews() {
        panelRoot = findViewById(R.id.panelRoot);
        quickSelectionContainer = findViewById(R.id.quickSelectionContainer);
        btnChoose = findViewById(R.id.btnChoose);
        fab = findViewById(R.id.fab);

        final RecyclerView dayList = findViewById(R.id.dayList);

        final EpgTimeSelectionView timePickerAM = findViewById(R.id.timePickerAM);
        final EpgTimeSelectionView timePickerPM = findViewById(R.id.timePickerPM);

        // The three quick buttons share one handler, which tells them apart by view id.
        IntStreams.of(R.id.btnNow, R.id.btnPrime, R.id.btnPrimeLate)
                .mapToObj(this::<View>findViewById)
                .forEach(v -> v.setOnClickListener(this::setQuickTimes));

        dayList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                getResources().getBoolean(R.bool.epg_day_picker_reverse)));
        dayList.setAdapter(dayPickerAdapter);
        dayPickerAdapter.setOnDaySelectedListener(this);

        timePickerAM.setOnTimeSelectedListener(this);
        timePickerPM.setOnTimeSelectedListener(this);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        calculatePeekHeight();
    }

    private void calculatePeekHeight() {
        // Height of the quick selection row plus the panel's top padding and top margin, for
        // example 120 + 16 + 8 = 144. It is recomputed and reported on every measure pass.
        peekHeight = quickSelectionContainer.getMeasuredHeight()
                + panelRoot.getPaddingTop()
                + ((FrameLayout.LayoutParams)panelRoot.getLayoutParams()).topMargin;

        if (callback != null) {
            callback.onPeekHeightCalculated(peekHeight);
        }
    }

    public View getChooseButton() {
        return btnChoose;
    }

    public View getCloseButton() {
        return fab;
    }

    public void setCallback(final Callback callback) {
        this.callback = callback;

        // A callback set after measuring still receives the height; 0 means no measure pass has
        // happened yet.
        if (callback != null && peekHeight != 0) {
            callback.onPeekHeightCalculated(peekHeight);
        }
    }

    @SuppressWarnings("ConstantConditions")
    protected void setQuickTimes(final View view) {
        DateTime time = null;

        final int viewId = view.getId();
        if (viewId == R.id.btnNow) {
            time = DateTime.now();
        } else if (viewId == R.id.btnPrime) {
            // Keeps the date of the current epgTime and only changes the hour, so epgTime must
            // already hold a value.
            time = epgTime.get().withTime(20, 15, 0, 0);
        } else if (viewId == R.id.btnPrimeLate) {
            time = epgTime.get().withTime(22, 30, 0, 0);
        }

        if (time != null) {
            EpgEvents.EVENT_BUS.post(new EpgEvents.EpgTimeRequest(time, null));

            if (callback != null) {
                callback.onTimeSelected();
            }
        }
    }

    public void setEpgTime(final DateTime epgTime) {
        this.epgTime.set(epgTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EpgEvents.EVENT_BUS.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EpgEvents.EVENT_BUS.unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EpgEvents.EpgTimeRequest event) {
        epgTime.set(event.getEpgTime());
        // Keeps the day list in step with every requested time, including requests this view
        // posted itself.
        dayPickerAdapter.setEpgTime(epgTime.get());
    }

    @Override
    public void onDaySelected(final DateTime selectedDay) {
        // Keeps the current time of day on the new date: 21:30 with a newly selected day gives
        // 21:30 on that day.
        DateTime time = selectedDay.withTime(epgTime.get().toLocalTime());
        EpgEvents.EVENT_BUS.post(new EpgEvents.EpgTimeRequest(time, null));
    }

    @Override
    public void onTimeSelected() {
        if (callback != null) {
            callback.onTimeSelected();
        }
    }
}
