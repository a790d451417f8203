/*
 * Holds one news entry filled from JSON by Jackson and makes it Parcelable so it can travel
 * between Android components. The TYPE_ constants are the values news_type is compared against.
 * writeToParcel and the Parcel constructor mirror each other field by field, and equality depends
 * on id alone.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

import java8.util.Objects;

@SuppressWarnings("unused")
public class NewsEntry extends ApiModel implements Parcelable {

    /**
     * Known values of news_type. The field itself is a plain string, so a value outside these four
     * is kept as it is.
     */
    public static final String TYPE_FB_NEWS = "fb_news";
    public static final String TYPE_TW_NEWS = "tw_news";
    public static final String TYPE_YT_NEWS = "yt_news";
    public static final String TYPE_CF_NEWS = "cf_news";

    @JsonProperty
    private String relative_time;

    @JsonProperty
    private String show_id;

    @JsonProperty
    private String title;

    @JsonProperty
    private String text;

    @JsonProperty
    private String image;

    @JsonProperty
    private String santaclass;

    @JsonProperty
    private String source;

    /**
     * A java.util.Date rather than the Joda DateTime that MagazineEntry uses for the same key, so
     * it goes through a Parcel as epoch milliseconds.
     */
    @JsonProperty
    private Date published_at;

    @JsonProperty
    private String news_type;   // "fb_news", "tw_news", ...

    @JsonProperty
    private String external_id;

    @JsonProperty
    private int id;

    @JsonProperty
    private String absolute_url;

    public String getRelativeTime() {
        return relative_time;
    }

    public String getShowId() {
        return show_id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getSantaclass() {
        return santaclass;
    }

    public String getSource() {
        return source;
    }

    public Date getPublishedAt() {
        return published_at;
    }

    public String getNewsType() {
        return news_type;
    }

    public String getExternalId() {
        return external_id;
    }

    public int getId() {
        return id;
    }

    public String getAbsoluteUrl() {
        return absolute_url;
    }

    /**
     * Entries with the same id are equal, whatever their other fields hold.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {return true;}
        if (o == null || getClass() != o.getClass()) {return false;}
        NewsEntry newsEntry = (NewsEntry) o;
        return id == newsEntry.id;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the order in which the Parcel constructor reads them, so both
     * must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.relative_time);
        dest.writeString(this.show_id);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.image);
        dest.writeString(this.santaclass);
        dest.writeString(this.source);
        // A null date is written as -1, which the constructor turns back into null, so a missing
        // published_at survives the round trip without an exception.
        dest.writeLong(this.published_at != null ? this.published_at.getTime() : -1);
        dest.writeString(this.news_type);
        dest.writeString(this.external_id);
        dest.writeInt(this.id);
        dest.writeString(this.absolute_url);
    }

    public NewsEntry() {
    }

    protected NewsEntry(Parcel in) {
        this.relative_time = in.readString();
        this.show_id = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        this.image = in.readString();
        this.santaclass = in.readString();
        this.source = in.readString();
        long tmpPublished_at = in.readLong();
        // Example: a stored value of 1000 gives a Date one second after the epoch, while -1 gives
        // null.
        this.published_at = tmpPublished_at == -1 ? null : new Date(tmpPublished_at);
        this.news_type = in.readString();
        this.external_id = in.readString();
        this.id = in.readInt();
        this.absolute_url = in.readString();
    }

    /**
     * Rebuilds entries, and arrays of them, from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<NewsEntry> CREATOR = new Parcelable.Creator<NewsEntry>() {
        @Override
        public NewsEntry createFromParcel(Parcel source) {
            return new NewsEntry(source);
        }

        @Override
        public NewsEntry[] newArray(int size) {
            return new NewsEntry[size];
        }
    };
}
