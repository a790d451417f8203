/*
 * Holds one trailer's url, santaclass and type, filled by the JSON reader and copied through an
 * Android Parcel; the Parcel constructor reads the three strings in the same order writeToParcel
 * writes them, so both must change together.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TrailerUrl implements Parcelable {
    @JsonProperty
    private String url;
    @JsonProperty
    private String santaclass;
    @JsonProperty
    private String type;

    public String getUrl() {
        return this.url;
    }

    public String getSantaclass() {
        return this.santaclass;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.url);
        dest.writeString(this.santaclass);
        dest.writeString(this.type);
    }

    /**
     * Leaves every field null so the JSON reader can fill them in afterwards.
     */
    public TrailerUrl() {
    }

    protected TrailerUrl(Parcel in) {
        this.url = in.readString();
        this.santaclass = in.readString();
        this.type = in.readString();
    }

    /**
     * Show uses this creator to rebuild its trailer array from a parcel.
     */
    public static final Parcelable.Creator<TrailerUrl> CREATOR = new Parcelable.Creator<TrailerUrl>() {
        @Override
        public TrailerUrl createFromParcel(Parcel source) {
            return new TrailerUrl(source);
        }

        @Override
        public TrailerUrl[] newArray(int size) {
            return new TrailerUrl[size];
        }
    };
}
