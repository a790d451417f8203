/*
 * Turns RecyclerView scroll events into calls of a pagination check, limited by a 100 ms throttle
 * and backed by a 200 ms debouncer. Both wrap the same Runnable, so either path ends in the same
 * check.
 */
package de.cyreno.android.common.ui.pagination;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.helper.DeBouncer;
import de.cyreno.android.common.helper.Throttle;

import java.util.concurrent.TimeUnit;

class OnScrollTrigger extends RecyclerView.OnScrollListener implements LoadCheckTrigger {

    private final DeBouncer<?> deBouncer;
    private final Throttle<?> throttle;

    OnScrollTrigger(@NonNull Runnable onTimePassed) {
        throttle = new Throttle<>(100, TimeUnit.MILLISECONDS, o -> onTimePassed.run());
        deBouncer = new DeBouncer<>(200, TimeUnit.MILLISECONDS,
                o -> onTimePassed.run());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A false result means the throttle did not accept this call; the event then goes to the
        // debouncer instead of being dropped.
        boolean success = throttle.trigger(null);
        if (!success)
            deBouncer.trigger(null);
    }

    @Override
    public void cancel() {
        deBouncer.cancel();
    }
}
