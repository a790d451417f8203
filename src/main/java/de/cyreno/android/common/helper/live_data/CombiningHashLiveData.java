/*
 * Extends the two-source combiner so that it also skips a reduction when the pair of inputs hashes
 * to the same value as the last pair that was reduced. The stored hash is updated only when a
 * value is about to be set, so repeated emissions of equal inputs produce no new output.
 */
package de.cyreno.android.common.helper.live_data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java8.util.Objects;
import java8.util.function.BiFunction;

public class CombiningHashLiveData<A, B, T> extends CombiningLiveData<A, B, T> {
    /**
     * Hash of the last input pair that passed both checks. Pairs containing null are rejected
     * before this is compared, so its starting value of 0 is only ever compared against non-null
     * pairs.
     */
    private int lastHash = 0;

    public CombiningHashLiveData(@NonNull final LiveData<A> a, @NonNull final LiveData<B> b, @NonNull final BiFunction<A, B, T> reducer) {
        super(a, b, reducer);
    }

    @Override
    protected boolean skipSetValue(A aData, B bData) {
        // The base rule runs first, so a pair containing null is skipped without touching
        // lastHash.
        if (super.skipSetValue(aData, bData)) {
            return true;
        }

        final int inputHash = getInputHash(aData, bData);

        // For example, if one source re-emits an equal value while the other source is unchanged,
        // the hash matches and the reducer is not run.
        if (inputHash == lastHash) {
            return true;
        } else {
            // Recorded only on the path that returns false, so lastHash always describes the
            // inputs of the most recent emitted value.
            lastHash = inputHash;
            return false;
        }
    }

    /**
     * Objects.hash combines both values in order, so swapping equal-typed values between A and B
     * generally gives a different hash.
     */
    private int getInputHash(A aData, B bData) {
        return Objects.hash(aData, bData);
    }

}
