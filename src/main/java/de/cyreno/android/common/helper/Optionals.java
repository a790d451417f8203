/*
 * Optional helpers: pair two optionals only when both hold values, and parse an int without
 * throwing.
 */
package de.cyreno.android.common.helper;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import java8.util.Optional;

public class Optionals {
    @NonNull
    public static <T, U> Optional<Pair<T, U>> combine(@NonNull final Optional<T> optT, @NonNull final Optional<U> optU) {
        // If either side is empty, the result is empty; no partial pair is built.
        if (optT.isPresent() && optU.isPresent()) {
            return Optional.of(new Pair<>(optT.get(), optU.get()));
        } else {
            return Optional.empty();
        }
    }

    @NonNull
    public static Optional<Integer> parseInt(@NonNull final String input) {
        try {
            // "12" gives 12 and "+7" gives 7. Input that fails to parse gives an empty result, for
            // example "1.5", "", null, or a value outside the int range such as "3000000000".
            return Optional.of(Integer.parseInt(input));
        } catch (final NumberFormatException e) {
            return Optional.empty();
        }
    }
}
