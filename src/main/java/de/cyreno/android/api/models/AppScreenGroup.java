/*
 * Screen group model read by Jackson and passed as a Parcelable, carrying an id, a name and two
 * content-interstitial throttling settings. Equality and hash use only the id, so groups with
 * equal ids compare equal whatever their settings. Fields default to "" and 0, so absent JSON keys
 * leave those values instead of null.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java8.util.Objects;

public class AppScreenGroup implements Parcelable {

    @JsonProperty
    private String id = "";

    @JsonProperty()
    private int contentinterstitial_throttling_interval = 0;

    @JsonProperty()
    private int contentinterstitial_throttling_pageviews = 0;

    @JsonProperty
    private String name = "";

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppScreenGroup that = (AppScreenGroup) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // A null id gives 0, consistent with equals treating two null ids as equal.
        return id != null ? id.hashCode() : 0;
    }

    public AppScreenGroup() {
    }

    public String getId() {
        return id;
    }

    public int getContentInterstitialThrottlingInterval() {
        return contentinterstitial_throttling_interval;
    }

    public int getContentInterstitialThrottlingPageviews() {
        return contentinterstitial_throttling_pageviews;
    }

    public String getName() {
        return name;
    }

    /*
    Parcelable stuff
     */

    protected AppScreenGroup(Parcel in) {
        // The order is id, interval, pageviews, name, matching writeToParcel, and each value must
        // be read with the same string or int call used to write it, or the rest of the parcel is
        // misread.
        id = in.readString();
        contentinterstitial_throttling_interval = in.readInt();
        contentinterstitial_throttling_pageviews = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(contentinterstitial_throttling_interval);
        dest.writeInt(contentinterstitial_throttling_pageviews);
        dest.writeString(name);
    }

    /**
     * Repopulates an existing instance using the same field order as the parcel constructor.
     */
    public void readFromParcel(Parcel dest) {
        id = dest.readString();
        contentinterstitial_throttling_interval = dest.readInt();
        contentinterstitial_throttling_pageviews = dest.readInt();
        name = dest.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and ints and no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable so Android can recreate single instances and arrays.
     */
    public static final Creator<AppScreenGroup> CREATOR = new Creator<AppScreenGroup>() {
        @Override
        public AppScreenGroup createFromParcel(Parcel in) {
            return new AppScreenGroup(in);
        }

        @Override
        public AppScreenGroup[] newArray(int size) {
            return new AppScreenGroup[size];
        }
    };
}
