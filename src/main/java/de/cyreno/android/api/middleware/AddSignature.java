/*
 * Runtime method marker that makes the interceptor add the "app" field plus an HMAC "signature"
 * field.
 */
package de.cyreno.android.api.middleware;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AddSignature {
}
