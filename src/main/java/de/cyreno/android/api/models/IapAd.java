/*
 * Holds four strings for an in-app purchase ad, filled from JSON without setters, and treats two
 * ads as equal when all four fields match.
 */
package de.cyreno.android.api.models;

import androidx.annotation.StringDef;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import java8.util.Objects;

public class IapAd {
    @JsonProperty
    private String plan_id;

    @JsonProperty
    private String ui_calltoaction;

    @JsonProperty
    private String ui_mode;

    @JsonProperty
    private String ui_text;


    public String getPlanId() {
        return plan_id;
    }

    public String getUiCalltoaction() {
        return ui_calltoaction;
    }

    public String getUiMode() {
        return ui_mode;
    }

    public String getUiText() {
        return ui_text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IapAd iapAd = (IapAd) o;
        // Nulls match nulls here, and hashCode hashes the same four fields, so equal ads hash
        // alike.
        return Objects.equals(plan_id, iapAd.plan_id) &&
                Objects.equals(ui_calltoaction, iapAd.ui_calltoaction) &&
                Objects.equals(ui_mode, iapAd.ui_mode) &&
                Objects.equals(ui_text, iapAd.ui_text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(plan_id, ui_calltoaction, ui_mode, ui_text);
    }

    /**
     * Source-only lint marker listing the two known ui mode strings; values read from JSON into
     * ui_mode are stored as given.
     */
    @StringDef({UiMode.TEXT, UiMode.CHANNELS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UiMode {
        String TEXT = "text";
        String CHANNELS = "channels";
    }
}
