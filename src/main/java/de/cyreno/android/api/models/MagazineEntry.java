/*
 * Holds one magazine entry read from JSON, where Jackson fills each @JsonProperty field whose name
 * matches a JSON key, and lets it be passed between Android components as a Parcelable. The
 * getters return the fields as read, and getPreviewText builds a body text with the title and
 * subtitle taken out. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, because a Parcel is read back by position. Equality and hashing use only id.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.regex.Pattern;

import java8.util.Objects;

import org.joda.time.DateTime;

@SuppressWarnings("unused")
public class MagazineEntry extends ApiModel implements Parcelable {

    @JsonProperty @NonNull
    private String[] related_show_ids = {};

    @JsonProperty
    private String relative_time;

    @JsonProperty
    private String show_id;

    @JsonProperty
    private String subtitle;

    @JsonProperty
    private String source;

    @JsonProperty
    private String absolute_url;

    @JsonProperty
    private String image;

    @JsonProperty
    private String santaclass;

    @JsonProperty
    private String slug;

    @JsonProperty
    private String edge_rank;

    /**
     * Only the instant of this value goes through a Parcel: writeToParcel stores its milliseconds,
     * and the constructor builds a new DateTime from them in the default time zone.
     */
    @JsonProperty
    private DateTime published_at;

    @JsonProperty
    private String text;

    @JsonProperty
    private String title;

    @JsonProperty
    private String text_html;

    @JsonProperty
    private String publisher_id;

    @JsonProperty
    private String news_type;

    @JsonProperty
    private String entity;

    @JsonProperty
    private String external_id;

    @JsonProperty
    private int id;

    @NonNull
    public String[] getRelatedShowIds() {
        return related_show_ids;
    }

    public String getRelativeTime() {
        return relative_time;
    }

    public String getShowId() {
        return show_id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSource() {
        return source;
    }

    public String getAbsoluteUrl() {
        return absolute_url;
    }

    public String getImage() {
        return image;
    }

    public String getSantaclass() {
        return santaclass;
    }

    public String getSlug() {
        return slug;
    }

    public String getEdgeRank() {
        return edge_rank;
    }

    public DateTime getPublishedAt() {
        return published_at;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getTextHtml() {
        return text_html;
    }

    public String getPublisherId() {
        return publisher_id;
    }

    public String getNewsType() {
        return news_type;
    }

    public String getEntity() {
        return entity;
    }

    public String getExternalId() {
        return external_id;
    }

    public int getId() {
        return id;
    }

    /**
     * Example: for text "Big News\n  Subtitle here\nBody", title "Big News" and subtitle "Subtitle
     * here", both removals leave "\n  \nBody", and stripping leading whitespace gives "Body". Only
     * the first occurrence of each is removed, so a title repeated later in the text stays.
     */
    @JsonIgnore
    public String getPreviewText() {
        // A missing text, title or subtitle counts as empty. Each of title and subtitle is quoted,
        // so it is removed once as a literal string, not read as a regex. The final pass strips
        // leading whitespace from every line, so the blank lines they leave behind also go.
        return Objects.toString(this.text, "").replaceFirst(Pattern.quote(Objects.toString(this.title, "")), "")
            .replaceFirst(Pattern.quote(Objects.toString(this.subtitle, "")), "")
            .replaceAll("(?m)^\\s+", "");
    }

    /**
     * Two entries are equal when their ids match, even if every other field differs, so sets and
     * maps keep one entry per id.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {return true;}
        if (o == null || getClass() != o.getClass()) {return false;}
        MagazineEntry that = (MagazineEntry) o;
        return id == that.id;
    }

    /**
     * Hashes only id, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a field here needs the same change there, or later values are
     * read from the wrong positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.related_show_ids);
        dest.writeString(this.relative_time);
        dest.writeString(this.show_id);
        dest.writeString(this.subtitle);
        dest.writeString(this.source);
        dest.writeString(this.absolute_url);
        dest.writeString(this.image);
        dest.writeString(this.santaclass);
        dest.writeString(this.slug);
        dest.writeString(this.edge_rank);
        // Stores only the milliseconds of published_at, which must be non-null here because
        // getMillis is called on it.
        dest.writeLong(this.published_at.getMillis());
        dest.writeString(this.text);
        dest.writeString(this.title);
        dest.writeString(this.text_html);
        dest.writeString(this.publisher_id);
        dest.writeString(this.news_type);
        dest.writeString(this.entity);
        dest.writeString(this.external_id);
        dest.writeInt(this.id);
    }

    public MagazineEntry() {
    }

    protected MagazineEntry(Parcel in) {
        this.related_show_ids = in.createStringArray();
        // createStringArray returns null when a null array was written, so this puts back the
        // empty-array default that the @NonNull field is declared with.
        if(this.related_show_ids == null) this.related_show_ids = new String[0];
        this.relative_time = in.readString();
        this.show_id = in.readString();
        this.subtitle = in.readString();
        this.source = in.readString();
        this.absolute_url = in.readString();
        this.image = in.readString();
        this.santaclass = in.readString();
        this.slug = in.readString();
        this.edge_rank = in.readString();
        this.published_at = new DateTime(in.readLong());
        this.text = in.readString();
        this.title = in.readString();
        this.text_html = in.readString();
        this.publisher_id = in.readString();
        this.news_type = in.readString();
        this.entity = in.readString();
        this.external_id = in.readString();
        this.id = in.readInt();
    }

    /**
     * Used by the Android framework to rebuild entries, and arrays of them, from a Parcel; it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<MagazineEntry> CREATOR = new Creator<MagazineEntry>() {
        @Override
        public MagazineEntry createFromParcel(Parcel source) {
            return new MagazineEntry(source);
        }

        @Override
        public MagazineEntry[] newArray(int size) {
            return new MagazineEntry[size];
        }
    };
}
