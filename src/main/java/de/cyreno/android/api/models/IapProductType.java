/*
 * String codes for product types; SOURCE retention keeps the annotation out of compiled classes.
 */
package de.cyreno.android.api.models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IapProductType {
	String
			UNKNOWN = "",
			SUBSCRIPTION = "s",
			CONSUMABLE = "ns";
}
