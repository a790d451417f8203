/*
 * Runtime-retained activity annotation naming the DataPreloader to build, the store key for its
 * result, and its expected data class.
 */
package de.cyreno.android.common.data.preloader;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Preloader {
    String key();

    Class<? extends DataPreloader> using();

    Class dataClass();
}
