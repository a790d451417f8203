/*
 * String codes for store types. RUNTIME retention keeps the annotation visible to reflection, and
 * it can mark parameters, fields, local variables and methods.
 */
package de.cyreno.android.api.models;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.METHOD})
public @interface IapStoreType {
	String UNKNOWN = "",
			AMAZON = "amz",
			GOOGLE_PLAY = "gp",
			WINDOWS = "mw",
			APPLE = "a",
			WEB = "wb";
}
