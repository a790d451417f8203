/*
 * Screen entry read from JSON by Jackson and passed between Android components as a Parcelable.
 * Identity is the id alone: equals and hashCode ignore the other fields, so two screens with the
 * same id but different names are equal. The string fields start empty, so keys missing from the
 * JSON leave "" rather than null.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java8.util.Objects;

public class AppScreen implements Parcelable {
    @JsonProperty
    private String id = "";

    @JsonProperty
    private String appgroup_id = "";

    @JsonProperty
    private String group_id = "";

    @JsonProperty
    private String name = "";

    @JsonProperty
    private String platform = "";

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppScreen appScreen = (AppScreen) o;
        return Objects.equals(id, appScreen.id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, consistent with Objects.equals treating two null ids as equal.
        return id != null ? id.hashCode() : 0;
    }

    public AppScreen() {
    }

    public String getId() {
        return id;
    }

    public String getAppGroupId() {
        return appgroup_id;
    }

    public String getGroupId() {
        return group_id;
    }

    public String getName() {
        return name;
    }

    public String getPlatform() {
        return platform;
    }

    /*
    Parcelable stuff
     */

    protected AppScreen(Parcel in) {
        // The read order must mirror writeToParcel exactly (id, appgroup_id, group_id, name,
        // platform); reordering either side shifts every value into the wrong field.
        id = in.readString();
        appgroup_id = in.readString();
        group_id = in.readString();
        name = in.readString();
        platform = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(appgroup_id);
        dest.writeString(group_id);
        dest.writeString(name);
        dest.writeString(platform);
    }

    /**
     * Refills an existing instance, reading the fields in the same order as the parcel
     * constructor.
     */
    public void readFromParcel(Parcel dest) {
        id = dest.readString();
        appgroup_id = dest.readString();
        group_id = dest.readString();
        name = dest.readString();
        platform = dest.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<AppScreen> CREATOR = new Creator<AppScreen>() {
        @Override
        public AppScreen createFromParcel(Parcel in) {
            return new AppScreen(in);
        }

        @Override
        public AppScreen[] newArray(int size) {
            return new AppScreen[size];
        }
    };

}
