/*
 * Stand-in for an AndroidAnnotations annotation that no release has (AndroidAnnotations 4.8 names it
 * StringArrayRes); LiveTvData.java uses this name. It marks a String[] field that the generated
 * class fills from the string-array resource of the field's name (or of value/resName). No
 * annotation processor runs here: the checked-in LiveTvData_ does the filling.
 */
package org.androidannotations.annotations.res;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface StringArray {

    int value() default -1;

    String resName() default "";
}
