/*
 * Lists three action type strings as a source-only annotation that Android lint uses to restrict
 * annotated locals, parameters, fields and method results to these constants.
 */
package de.cyreno.android.api.models;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@StringDef({IapFeatureActionType.OPEN_URL, IapFeatureActionType.SHOW_INCLUDED_CHANNELS,IapFeatureActionType.SHOW_ALL_APPS})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface IapFeatureActionType {
    String OPEN_URL = "open_url";
    String SHOW_INCLUDED_CHANNELS = "show_included_channels";
    String SHOW_ALL_APPS = "show_all_apps";
}
