/*
 * Collapses every kind of adapter data change into a single debounced callback, so that the
 * pagination check runs once after a burst of changes rather than once per change. Each observer
 * override passes a null payload to one shared DeBouncer with a 200 ms window. cancel() drops
 * whatever run is still pending.
 */
package de.cyreno.android.common.ui.pagination;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.helper.DeBouncer;

import java.util.concurrent.TimeUnit;

class AdapterDataTrigger extends RecyclerView.AdapterDataObserver implements LoadCheckTrigger {

    private final DeBouncer<?> deBouncer;

    public AdapterDataTrigger(@NonNull Runnable onTimePassed) {
        // The payload type is irrelevant, so the lambda ignores its argument; all seven callbacks
        // share this one instance, so they share one debounce window.
        deBouncer = new DeBouncer<>(200, TimeUnit.MILLISECONDS,
                o -> onTimePassed.run());
    }

    @Override
    public void cancel() {
        deBouncer.cancel();
    }

    @Override
    public void onChanged() {
        deBouncer.trigger(null);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        deBouncer.trigger(null);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        deBouncer.trigger(null);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        deBouncer.trigger(null);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        deBouncer.trigger(null);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        deBouncer.trigger(null);
    }
}
