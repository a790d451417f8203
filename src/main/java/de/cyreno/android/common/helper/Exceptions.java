/*
 * Searches a throwable and its cause chain for the first one of a given type.
 */
package de.cyreno.android.common.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Exceptions {
    @Nullable
    public static <T extends Throwable> T getFirstCause(@Nullable final Throwable e, @NonNull final Class<T> causeType) {
        if (e == null) {
            return null;
        } else if (causeType.isInstance(e)) {
            return causeType.cast(e);
        } else {
            // Checks e itself first, then goes one cause deeper on each call; it returns null when
            // the chain ends without a match.
            return getFirstCause(e.getCause(), causeType);
        }
    }
}
