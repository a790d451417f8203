/*
 * Runtime method annotation that makes the interceptor add the app version, using value as the
 * field name, which defaults to "version".
 */
package de.cyreno.android.api.middleware;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AddAppVersion {
    String value() default "version";
}
