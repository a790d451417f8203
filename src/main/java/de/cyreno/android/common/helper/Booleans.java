package de.cyreno.android.common.helper;

import androidx.annotation.Nullable;

public class Booleans {

    /**
     * Unboxes the specified {@link Boolean}.
     * <p>
     * <i>Note:</i> {@code null} <i>will be treated as</i> {@code false}.
     *
     * @param unboxable the {@link Boolean} to unbox
     * @return the result of unboxing
     */
    public static boolean unbox(@Nullable final Boolean unboxable) {
        // Short-circuit evaluation means null is never unboxed, so no NullPointerException occurs.
        return unboxable != null && unboxable; // will always result in a primitive/unboxed type
    }
}
