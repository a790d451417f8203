/*
 * Declares the two plan state strings as a source-only lint annotation for locals, parameters,
 * fields and method results.
 */
package de.cyreno.android.api.models;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@StringDef({IapFeaturePlanState.ACTIVE, IapFeaturePlanState.PURCHASABLE})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface IapFeaturePlanState {
    String ACTIVE = "active";
    String PURCHASABLE = "purchasable";
}
