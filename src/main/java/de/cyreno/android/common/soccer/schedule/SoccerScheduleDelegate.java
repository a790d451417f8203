/*
 * Sets up a vertical RecyclerView for a soccer schedule, passes loaded game and TV data to a
 * SoccerScheduleAdapter, and scrolls the list to the first date header that falls on or after a
 * given day. setup must run before displayData, clearUi or scrollToTime, because it stores the
 * adapter those methods use. setupFlags must run after appSettings and both allow flags are filled
 * in. Its two results decide whether displayData asks the adapter for a conversion banner and
 * footer. The list, gameStreamData, tvData and paginate come from GameStreamDelegate.
 */
package de.cyreno.android.common.soccer.schedule;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.app.AppSettings;
import de.cyreno.android.common.soccer.data.GameStreamDelegate;
import de.cyreno.android.common.ui.recycler_view.TopSnappingLinearLayoutManager;
import de.cyreno.android.common.ui.util.DimensionConverter;
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration;

import java8.util.function.Consumer;

import org.joda.time.DateTime;

class SoccerScheduleDelegate extends GameStreamDelegate {

    AppSettings appSettings;
    Context context;

    boolean allowSoccerChampionshipConversionBanner;
    boolean allowSoccerChampionshipConversionFooter;

    private SoccerScheduleAdapter adapter;
    private boolean enableConversionBanner;
    private boolean enableConversionFooter;

    void setupFlags() {
        // Each flag is on only when its own resource switch is true and the conversion-banner
        // setting is also enabled.
        enableConversionBanner = allowSoccerChampionshipConversionBanner && appSettings.get().getSoccereventConversionbannerEnabled();
        enableConversionFooter = allowSoccerChampionshipConversionFooter && appSettings.get().getSoccereventConversionbannerEnabled();
    }

    /**
     * The adapter is stored before super.setup so that later calls have it. Pages delivered
     * through super.setup are appended with adapter::addGames. Items are spaced 1 dp apart.
     */
    void setup(@NonNull RecyclerView list, @NonNull SoccerScheduleAdapter adapter) {
        this.adapter = adapter;
        list.setLayoutManager(new TopSnappingLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        list.addItemDecoration(new SpacingDecoration(RecyclerView.VERTICAL, DimensionConverter.dpToPx(1)));
        list.setAdapter(adapter);
        super.setup(list, adapter::addGames);
    }

    void displayData() {
        // After the data is replaced, the list jumps without animation to today's header. Then the
        // paginator checks item positions again at the new scroll position.
        adapter.setInitialData(gameStreamData, tvData, enableConversionBanner, enableConversionFooter);
        scrollToTime(DateTime.now(), false);
        paginate.checkItemPositions();
    }

    void clearUi() {
        adapter.clear();
    }

    /**
     * Does nothing unless the layout manager is a LinearLayoutManager and the adapter has items.
     * The time is cut to the start of its day. Example: with headers for Monday at index 0 and
     * Wednesday at index 5, Tuesday 15:00 becomes Tuesday 00:00. Monday is earlier, so the loop
     * stops at index 5 and scrolls there.
     */
    void scrollToTime(DateTime time, boolean smooth) {
        final DateTime now = time.withTimeAtStartOfDay();
        if (list.getLayoutManager() instanceof LinearLayoutManager && adapter.getItemCount() > 0) {
            final LinearLayoutManager layoutMgr = (LinearLayoutManager) list.getLayoutManager();
            final Consumer<Integer> scroller;
            if (smooth) {
                scroller = pos -> layoutMgr.smoothScrollToPosition(list, null, pos);
            } else {
                // A non-smooth jump places the target item flush with the top, with offset 0.
                scroller = pos -> layoutMgr.scrollToPositionWithOffset(pos, 0);
            }
            for (int i = 0; i < adapter.getItemCount(); i++) {
                final SoccerScheduleAdapter.SoccerScheduleItem item = (SoccerScheduleAdapter.SoccerScheduleItem) adapter.getItem(i);
                if (item instanceof SoccerScheduleAdapter.DateHeaderItem) {
                    final SoccerScheduleAdapter.DateHeaderItem headerItem = (SoccerScheduleAdapter.DateHeaderItem) item;
                    // The header matches when its date is the same as the start-of-day time or
                    // later than it.
                    if (now.isEqual(headerItem.getDate()) || now.isBefore(headerItem.getDate())) {
                        scroller.accept(i);
                        return;
                    }
                }
            }

            // no item found (now is beyond latest loaded game)
            // scroll to the end
            scroller.accept(adapter.getItemCount() - 1);
        }
    }
}
