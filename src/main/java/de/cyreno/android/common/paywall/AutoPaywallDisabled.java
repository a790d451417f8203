package de.cyreno.android.common.paywall;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an activity on which the paywall is not shown automatically. Read at runtime from the
 * activity's own class; it is not inherited, so the generated subclasses carry it as well.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoPaywallDisabled {
}
