/*
 * Three string constants for live session actions, for use as a source-only marker on parameters,
 * fields and local variables.
 */
package de.cyreno.android.api.models;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface LiveSessionAction {
	String PING = "ping";
	String START = "start";
	String STOP = "stop";
}
