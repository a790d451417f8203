/*
 * Holds one show's data as Jackson reads it from JSON, offers read-only getters, and can be passed
 * between Android components through a Parcel. Equality and hashing look at the id alone, so two
 * instances with the same id match even if every other field differs. The Parcel constructor must
 * read the fields in the same order and with the same types that writeToParcel writes them. The
 * two array fields start as empty arrays, and that default is kept when a parcel holds a null
 * array in their place.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java8.util.Objects;

public class Show extends ApiModel implements Parcelable {

    @JsonProperty
    private String id;
    /**
     * Starts as an empty array, so an instance whose JSON has no hashtags returns an empty array
     * here rather than null.
     */
    @JsonProperty
    @NonNull
    private String[] hashtags = new String[0];
    @JsonProperty
    private String image;
    @JsonProperty
    private boolean is_favorite;
    @JsonProperty
    private String description;
    @JsonProperty
    private String slug;
    @JsonProperty
    private String title;
    @JsonProperty
    private int buzz;
    @JsonProperty
    private int comment_count;
    @JsonProperty
    private float avg_rating;
    @JsonProperty
    private int total_ratings;
    @JsonProperty
    private String country;
    @JsonProperty
    private String year;
    @JsonProperty
    private String homepage;
    @JsonProperty
    private String santaclass;
    @JsonProperty
    private String charakter;
    @JsonProperty
    private String category;
    @JsonProperty
    private String title_original;
    @JsonProperty
    private String facebook_account;
    @JsonProperty
    private String facebook_id;
    @JsonProperty
    private String facebook_url;
    @JsonProperty
    private String facebook_fan_url;
    @JsonProperty
    private String facebook_fan_id;
    @JsonProperty
    private String twitter_account;
    @JsonProperty
    private String imdb_url;
    @JsonProperty
    private String wikipedia_url;
    @JsonProperty
    private int total_classifieds;
    @JsonProperty
    private int total_paid_content;
    @JsonProperty
    private int total_product_placements;
    @JsonProperty
    private int total_news;
    /**
     * Starts as an empty array for the same reason as hashtags, so code can loop over the trailers
     * without a null check when the JSON has none.
     */
    @JsonProperty
    @NonNull
    private TrailerUrl[] trailer_urls = new TrailerUrl[0];

    /**
     * Leaves every field at its default so the JSON reader can fill them in afterwards.
     */
    public Show() {
    }

    public String getId() {
        return this.id;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this show as
     * well.
     */
    public
    @NonNull
    String[] getHashtags() {
        return this.hashtags;
    }

    public String getImage() {
        return this.image;
    }

    public boolean isIsFavorite() {
        return this.is_favorite;
    }

    public String getDescription() {
        return this.description;
    }

    public String getSlug() {
        return this.slug;
    }

    public String getTitle() {
        return this.title;
    }

    public int getBuzz() {
        return this.buzz;
    }

    public int getCommentCount() {
        return this.comment_count;
    }

    public float getAvgRating() {
        return this.avg_rating;
    }

    public int getTotalRatings() {
        return this.total_ratings;
    }

    public String getCountry() {
        return this.country;
    }

    public String getYear() {
        return this.year;
    }

    public String getHomepage() {
        return this.homepage;
    }

    public String getSantaclass() {
        return this.santaclass;
    }

    public String getCharakter() {
        return this.charakter;
    }

    public String getCategory() {
        return this.category;
    }

    public String getTitleOriginal() {
        return this.title_original;
    }

    public String getFacebookAccount() {
        return this.facebook_account;
    }

    public String getFacebookId() {
        return this.facebook_id;
    }

    public String getFacebookUrl() {
        return this.facebook_url;
    }

    public String getFacebookFanUrl() {
        return this.facebook_fan_url;
    }

    public String getFacebookFanId() {
        return this.facebook_fan_id;
    }

    public String getTwitterAccount() {
        return this.twitter_account;
    }

    public String getImdbUrl() {
        return this.imdb_url;
    }

    public String getWikipediaUrl() {
        return this.wikipedia_url;
    }

    public int getTotalClassifieds() {
        return this.total_classifieds;
    }

    public int getTotalPaidContent() {
        return this.total_paid_content;
    }

    public int getTotalProductPlacements() {
        return this.total_product_placements;
    }

    public int getTotalNews() {
        return this.total_news;
    }

    public
    @NonNull
    TrailerUrl[] getTrailerUrls() {
        return this.trailer_urls;
    }

    /**
     * Only the id is compared, and a getClass check is made first, so a subclass instance never
     * equals a plain Show; two shows whose ids are both null count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Show show = (Show) o;
        return Objects.equals(id, show.id);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the id; a null id hashes to 0.
        return Objects.hashCode(id);
    }

    /**
     * Rebuilds a show from a parcel by reading values in exactly the order writeToParcel wrote
     * them; swapping two reads of the same type, such as buzz and comment_count, would silently
     * put each value in the other field.
     */
    protected Show(Parcel in) {
        this.id = in.readString();
        final String[] hashtags = in.createStringArray();
        // A null array written to the parcel comes back as null, so the empty-array default is
        // kept in that case and getHashtags still never returns null.
        if (hashtags != null) this.hashtags = hashtags;
        this.image = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        this.is_favorite = in.readByte() != 0;
        this.description = in.readString();
        this.slug = in.readString();
        this.title = in.readString();
        this.buzz = in.readInt();
        this.comment_count = in.readInt();
        this.avg_rating = in.readFloat();
        this.total_ratings = in.readInt();
        this.country = in.readString();
        this.year = in.readString();
        this.homepage = in.readString();
        this.santaclass = in.readString();
        this.charakter = in.readString();
        this.category = in.readString();
        this.title_original = in.readString();
        this.facebook_account = in.readString();
        this.facebook_id = in.readString();
        this.facebook_url = in.readString();
        this.facebook_fan_url = in.readString();
        this.facebook_fan_id = in.readString();
        this.twitter_account = in.readString();
        this.imdb_url = in.readString();
        this.wikipedia_url = in.readString();
        this.total_classifieds = in.readInt();
        this.total_paid_content = in.readInt();
        this.total_product_placements = in.readInt();
        this.total_news = in.readInt();
        // Each element is rebuilt through TrailerUrl.CREATOR, and a null result leaves the empty
        // default in place.
        final TrailerUrl[] urls = in.createTypedArray(TrailerUrl.CREATOR);
        if (urls != null) this.trailer_urls = urls;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only plain values and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.id);
        dest.writeStringArray(this.hashtags);
        dest.writeString(this.image);
        dest.writeByte(this.is_favorite ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeString(this.slug);
        dest.writeString(this.title);
        dest.writeInt(this.buzz);
        dest.writeInt(this.comment_count);
        dest.writeFloat(this.avg_rating);
        dest.writeInt(this.total_ratings);
        dest.writeString(this.country);
        dest.writeString(this.year);
        dest.writeString(this.homepage);
        dest.writeString(this.santaclass);
        dest.writeString(this.charakter);
        dest.writeString(this.category);
        dest.writeString(this.title_original);
        dest.writeString(this.facebook_account);
        dest.writeString(this.facebook_id);
        dest.writeString(this.facebook_url);
        dest.writeString(this.facebook_fan_url);
        dest.writeString(this.facebook_fan_id);
        dest.writeString(this.twitter_account);
        dest.writeString(this.imdb_url);
        dest.writeString(this.wikipedia_url);
        dest.writeInt(this.total_classifieds);
        dest.writeInt(this.total_paid_content);
        dest.writeInt(this.total_product_placements);
        dest.writeInt(this.total_news);
        // The flags are passed on to each trailer's own writeToParcel.
        dest.writeTypedArray(this.trailer_urls, flags);
    }

    /**
     * Android looks up this static field to turn a parcel back into a Show; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Show> CREATOR = new Parcelable.Creator<Show>() {
        @Override
        public Show createFromParcel(Parcel in) {
            return new Show(in);
        }

        @Override
        public Show[] newArray(int size) {
            return new Show[size];
        }
    };
}
