package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A piece of text that links to a URL wherever it occurs in the text around it.
 */
public class TextLink implements Parcelable {

    @JsonProperty
    private String text;
    @JsonProperty
    private String url;

    public String getText() { return text; }

    public String getUrl() { return url; }

    public TextLink() {}

    /**
     * Field order must match writeToParcel: text, url.
     */
    protected TextLink(Parcel in) {

        this.text = in.readString();
        this.url = in.readString();
    }

    /**
     * Required by Parcelable to rebuild a TextLink from a parcel that writeToParcel filled.
     */
    public static final Parcelable.Creator<TextLink> CREATOR = new Parcelable.Creator<TextLink>() {

        @Override
        public TextLink createFromParcel(Parcel source) {return new TextLink(source);}

        @Override
        public TextLink[] newArray(int size) {return new TextLink[size];}
    };

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.text);
        dest.writeString(this.url);
    }
}
