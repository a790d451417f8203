/*
 * LiveData that drops an update when the supplied predicate considers the new value equal to the
 * current one. Null is handled outside the predicate, so the predicate only ever sees two non-null
 * values.
 */
package de.cyreno.android.common.helper.live_data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java8.util.function.BiPredicate;

public class StateLiveData<T> extends LiveData<T> {
    /**
     * Called with the current value first and the new value second, and only when both are
     * non-null.
     */
    private final BiPredicate<T, T> stateEqualityCheck;

    public StateLiveData(@NonNull BiPredicate<T, T> stateEqualityCheck) {
        this.stateEqualityCheck = stateEqualityCheck;
    }

    @Override
    public void setValue(T value) {
        T currentState = getValue();
        // The value stays null, so there is nothing new to emit.
        if (currentState == null && value == null) {
            return;
        }

        // A transition between null and non-null always emits, and for non-null values the
        // predicate decides. For example, a predicate that compares only an id drops an update
        // that changes other fields.
        if (currentState == null || value == null || !stateEqualityCheck.test(currentState, value)) {
            super.setValue(value);
        }
    }

    @Override
    public void postValue(T value) {
        // LiveData delivers a posted value through setValue on the main thread, so the equality
        // check still applies to posted values.
        super.postValue(value);
    }
}
