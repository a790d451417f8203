/*
 * Holds one news item filled from JSON by Jackson, with its video sources as a nested VideoSource
 * array, and makes both Parcelable. When an item is written to a Parcel, its video sources are
 * written as a typed array and later rebuilt through VideoSource.CREATOR, so the write and read
 * orders of each class must stay in step. The two DateTime fields travel as serialized objects
 * rather than as milliseconds. Items compare by id only, while video sources compare by all four
 * of their fields.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java8.util.Objects;

import org.joda.time.DateTime;

@SuppressWarnings("unused")
public class NewsItem extends ApiModel implements Parcelable {

    @JsonProperty
    private int id;

    @JsonProperty
    private String body_html;

    @JsonProperty
    private String external_id;

    @JsonProperty
    private String klass;

    @JsonProperty
    private String image_url;

    @JsonProperty
    private String image_small_url;

    @JsonProperty
    private DateTime published_at;

    @JsonProperty
    private String teaser;

    @JsonProperty
    private String title;

    @JsonProperty
    private DateTime updated_at;

    /**
     * Defaults to an empty array so callers can loop over getVideoSources without a null check
     * when the JSON omits the key; the Parcel constructor restores this default too.
     */
    @JsonProperty @NonNull
    private VideoSource[] video_sources = {};

    @JsonProperty
    private String title_short;

    @JsonProperty
    private String landingpage_url;

    @JsonProperty
    private String source_icon_url;

    public int getId() {
        return id;
    }

    public String getBodyHtml() {
        return body_html;
    }

    public String getExternalId() {
        return external_id;
    }

    public String getKlass() {
        return klass;
    }

    public String getImageUrl() {
        return image_url;
    }

    public String getImageSmallUrl() {
        return image_small_url;
    }

    public DateTime getPublishedAt() {
        return published_at;
    }

    public String getTeaser() {
        return teaser;
    }

    public String getTitle() {
        return title;
    }

    public DateTime getUpdatedAt() {
        return updated_at;
    }

    /**
     * Returns the array held by this item, so changing its elements changes the item.
     */
    public VideoSource[] getVideoSources() {
        return video_sources;
    }

    public String getTitleShort() {
        return title_short;
    }

    public String getLandingpageUrl() {
        return landingpage_url;
    }

    public String getSourceIconUrl() {
        return source_icon_url;
    }

    /**
     * Equal ids make items equal; Objects.equals boxes both ints and compares their values.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {return true;}
        if (o == null || getClass() != o.getClass()) {return false;}
        NewsItem newsItem = (NewsItem) o;
        return Objects.equals(this.getId(), newsItem.getId());
    }

    /**
     * Objects.hash wraps the single id in an array, so the result differs from the plain id but
     * stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here has a matching read at the same position in the Parcel constructor, so a
     * change to one side needs the same change to the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.body_html);
        dest.writeString(this.external_id);
        dest.writeString(this.klass);
        dest.writeString(this.image_url);
        dest.writeString(this.image_small_url);
        // writeSerializable stores the whole DateTime through Java serialization, so its time zone
        // comes back too, at a larger size than a long of milliseconds.
        dest.writeSerializable(this.published_at);
        dest.writeString(this.teaser);
        dest.writeString(this.title);
        dest.writeSerializable(this.updated_at);
        // Each VideoSource writes itself through its own writeToParcel, and the same flags are
        // passed on.
        dest.writeTypedArray(this.video_sources, flags);
        dest.writeString(this.title_short);
        dest.writeString(this.landingpage_url);
        dest.writeString(this.source_icon_url);
    }

    public NewsItem() {
    }

    protected NewsItem(Parcel in) {
        this.id = in.readInt();
        this.body_html = in.readString();
        this.external_id = in.readString();
        this.klass = in.readString();
        this.image_url = in.readString();
        this.image_small_url = in.readString();
        this.published_at = (DateTime) in.readSerializable();
        this.teaser = in.readString();
        this.title = in.readString();
        this.updated_at = (DateTime) in.readSerializable();
        // createTypedArray calls VideoSource.CREATOR for each element and returns null when a null
        // array was written, which the next line replaces with an empty array.
        this.video_sources = in.createTypedArray(VideoSource.CREATOR);
        if(this.video_sources == null) this.video_sources = new VideoSource[0];
        this.title_short = in.readString();
        this.landingpage_url = in.readString();
        this.source_icon_url = in.readString();
    }

    /**
     * Rebuilds items, and arrays of them, from a Parcel through the protected constructor.
     */
    public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel source) {
            return new NewsItem(source);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };


    /**
     * One playable rendition of the item's video, filled from JSON by Jackson in the same way as
     * the enclosing class.
     */
    public static class VideoSource implements Parcelable {

        @JsonProperty
        private int bitrate;

        @JsonProperty
        private int resolution_height;

        @JsonProperty
        private int resolution_width;

        @JsonProperty
        private String url;

        public int getBitrate() {
            return bitrate;
        }

        public int getResolutionHeight() {
            return resolution_height;
        }

        public int getResolutionWidth() {
            return resolution_width;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Unlike NewsItem and the entry classes, equality here uses every field: two sources match
         * only when bitrate, height, width and url all agree.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o) {return true;}
            if (o == null || getClass() != o.getClass()) {return false;}
            VideoSource that = (VideoSource) o;
            return this.getBitrate() == that.getBitrate() &&
                this.resolution_height == that.resolution_height &&
                this.resolution_width == that.resolution_width &&
                Objects.equals(this.getUrl(), that.getUrl());
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, so equal sources hash alike.
            return Objects.hash(this.getBitrate(), this.resolution_height, this.resolution_width, this.getUrl());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The four values are written in the order in which the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.bitrate);
            dest.writeInt(this.resolution_height);
            dest.writeInt(this.resolution_width);
            dest.writeString(this.url);
        }

        public VideoSource() {
        }

        protected VideoSource(Parcel in) {
            this.bitrate = in.readInt();
            this.resolution_height = in.readInt();
            this.resolution_width = in.readInt();
            this.url = in.readString();
        }

        /**
         * Used by the NewsItem Parcel constructor through createTypedArray, and by the framework
         * when a VideoSource is parceled on its own.
         */
        public static final Creator<VideoSource> CREATOR = new Creator<VideoSource>() {
            @Override
            public VideoSource createFromParcel(Parcel source) {
                return new VideoSource(source);
            }

            @Override
            public VideoSource[] newArray(int size) {
                return new VideoSource[size];
            }
        };
    }
}
