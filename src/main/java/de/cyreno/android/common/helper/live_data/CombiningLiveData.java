/*
 * Merges two LiveData sources into one by running a reducer over their current values whenever
 * either source emits. Both sources are registered as mediator sources in the constructor, and
 * each emission reads the latest value of both. Subclasses can veto an update by overriding
 * skipSetValue.
 */
package de.cyreno.android.common.helper.live_data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java8.util.function.BiFunction;

public class CombiningLiveData<A, B, T> extends MediatorLiveData<T> {
    @NonNull
    private final BiFunction<A, B, T> reducer;

    public CombiningLiveData(@NonNull final LiveData<A> a, @NonNull final LiveData<B> b, @NonNull final BiFunction<A, B, T> reducer) {
        this.reducer = reducer;
        // The emitted value itself is ignored, and combineData reads both sources fresh. A change
        // in either source therefore reduces against the other's latest value.
        super.addSource(a, (ignored) -> combineData(a, b));
        super.addSource(b, (ignored) -> combineData(a, b));
    }

    private void combineData(LiveData<A> a, LiveData<B> b) {
        final A aData = a.getValue();
        final B bData = b.getValue();

        // Runs before the reducer, so the reducer is never called with inputs that this check
        // rejects.
        if (skipSetValue(aData, bData))
            return;

        super.setValue(reducer.apply(aData, bData));
    }

    /**
     * Default rule: nothing is emitted until both sources hold a non-null value.
     */
    protected boolean skipSetValue(A aData, B bData) {
        return aData == null || bData == null;
    }

}
