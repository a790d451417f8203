/*
 * Source-only marker for parameters, fields and locals that hold a device-type code, with the
 * phone and tablet codes as its constants.
 */
package de.cyreno.android.api.models;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
@Retention(RetentionPolicy.SOURCE)
public @interface TrackingDeviceType {
    String PHONE = "ap";
    String TABLET = "at";
}
