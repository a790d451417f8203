package de.cyreno.android.common.ui.rebound;

import com.facebook.rebound.SpringSystem;

/**
 * Static provider of a {@link SpringSystem} for rebound animations
 */
public class SpringSystemProvider {

    /**
     * Created lazily on first use and then shared; the check is not synchronized.
     */
    private static SpringSystem springSystem;

    /**
     * @return the global {@link SpringSystem} to use for rebound animations
     */
    public static SpringSystem getSpringSystem() {
        if (springSystem == null)
            springSystem = SpringSystem.create();

        return springSystem;
    }

}
