/*
 * Defines five feedback category strings and a source-only annotation that lets Android lint
 * restrict annotated parameters, fields and local variables to exactly these values; nothing of
 * the annotation remains at runtime.
 */
package de.cyreno.android.api.models;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@StringDef({FeedbackCategory.SUGGESTIONS, FeedbackCategory.CONTENT_ERROR, FeedbackCategory.ACCOUNT_ERROR, FeedbackCategory.TECHNICAL_ERROR, FeedbackCategory.MISC})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface FeedbackCategory {
    String SUGGESTIONS = "suggestions";
    String CONTENT_ERROR = "content_error";
    String ACCOUNT_ERROR = "account_error";
    String TECHNICAL_ERROR = "technical_error";
    String MISC = "misc";
}
