/*
 * Describes one selectable streaming quality: a bitrate cap, whether it is the default choice,
 * which network it applies to, and display texts. It is filled from JSON or the full constructor
 * and passed between components as a parcel. Equality and hashing use only the bitrate cap and
 * network type, so two settings that differ only in texts or default flag count as the same
 * setting.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import java8.util.Objects;

public class QualitySetting implements Parcelable {

    /**
     * Marks strings meant to hold one of the two network constants. With source retention it only
     * documents intent; nothing checks the value at runtime, and any string is accepted.
     */
    @Target({ElementType.LOCAL_VARIABLE, ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkType {
        String CELLULAR = "cellular";
        String WIFI = "wifi";
    }


    /**
     * These defaults remain when the JSON omits a field, for example a setting with no
     * network_type counts as cellular.
     */
    @JsonProperty private int bitrate_max_kbps = 0;
    @JsonProperty private boolean is_default = false;
    @JsonProperty @NetworkType private String network_type = NetworkType.CELLULAR;
    @JsonProperty private String subtitle = "";
    @JsonProperty private String title = "";

    public int getBitrateMaxKbps() {
        return bitrate_max_kbps;
    }

    public boolean isDefault() {
        return is_default;
    }

    @NetworkType
    public String getNetworkType() {
        return network_type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The default flag, title and subtitle are ignored. For example (1500, "wifi", "HD") equals
     * (1500, "wifi", "High").
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QualitySetting that = (QualitySetting) o;

        return bitrate_max_kbps == that.bitrate_max_kbps &&
                Objects.equals(network_type, that.network_type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bitrate_max_kbps, network_type);
    }

    public QualitySetting() {}
    public QualitySetting(int bitrate_max_kbps, boolean is_default, @NetworkType String network_type, String subtitle, String title) {
        this.bitrate_max_kbps = bitrate_max_kbps;
        this.is_default = is_default;
        this.network_type = network_type;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * The boolean travels as one byte, where any nonzero value reads back as true. The fields are
     * read in the same order writeToParcel writes them.
     */
    protected QualitySetting(Parcel in) {
        bitrate_max_kbps = in.readInt();
        is_default = in.readByte() != 0;
        network_type = in.readString();
        subtitle = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bitrate_max_kbps);
        // Parcel has no boolean writer used here, so true is written as 1 and false as 0.
        dest.writeByte((byte) (is_default ? 1 : 0));
        dest.writeString(network_type);
        dest.writeString(subtitle);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QualitySetting> CREATOR = new Parcelable.Creator<QualitySetting>() {
        @Override
        public QualitySetting createFromParcel(Parcel in) {
            return new QualitySetting(in);
        }

        @Override
        public QualitySetting[] newArray(int size) {
            return new QualitySetting[size];
        }
    };
}
