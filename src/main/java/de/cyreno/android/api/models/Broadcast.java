/*
 * Models one airing of a programme on a channel. Jackson fills it from JSON through the annotated
 * fields, and Android passes it between components as a Parcelable. Besides plain getters, it
 * derives values from the stored times: how far the airing has progressed, whether it covers an
 * instant, whether it overlaps an interval, and a combined title. Identity rests on id alone,
 * while the natural order and COMPARE_STARTTIME sort by starttime. writeToParcel and the Parcel
 * constructor must write and read the fields in the same sequence.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Comparator;
import java.util.List;

import java8.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Interval;

public class Broadcast extends ApiModel implements Comparable<Broadcast>, Parcelable {
    @JsonProperty
    private String id;
    @JsonProperty
    private DateTime endtime;
    @JsonProperty
    private DateTime starttime;
    @JsonProperty
    private int season;
    @JsonProperty
    private int total_episodes;
    /**
     * Treated as minutes by getRunningBroadcastPercentage, which divides elapsed whole minutes by
     * it; zero there means progress is reported as 0.
     */
    @JsonProperty
    private int duration;
    @JsonProperty
    private int episode_number;
    @JsonProperty
    private String episode_title;
    @JsonProperty
    private String show_id;
    @JsonProperty
    private String channel_id;
    @JsonProperty
    private String title;
    @JsonProperty
    private String reruntime;
    @JsonProperty
    private String channel_name;
    @JsonProperty
    private String description;
    @JsonProperty
    private String[] images;
    @JsonProperty
    private String charakter;
    @JsonProperty
    private String category;
    /**
     * Read and written through the Persons custom deserializer and serializer rather than
     * Jackson's default bean mapping.
     */
    @JsonProperty
    @JsonDeserialize(using = Persons.CFPersonsDeserializer.class)
    @JsonSerialize(using = Persons.CFPersonsSerializer.class)
    private Persons persons;
    @JsonProperty
    private String country;
    @JsonProperty
    private String year;
    @JsonProperty
    private boolean is_hero;
    @JsonProperty
    private boolean is_tipp;

    /**
     * Stores every argument as given, without checks.
     */
    public Broadcast(String id, DateTime endtime, DateTime starttime, int season, int total_episodes, int duration, int episode_number, String episode_title, String show_id, String channel_id, String title, String reruntime, String channel_name, String description, String[] images, String charakter, String category, String country, String year, boolean is_hero, boolean is_tipp, Persons persons) {
        this.id = id;
        this.endtime = endtime;
        this.starttime = starttime;
        this.season = season;
        this.total_episodes = total_episodes;
        this.duration = duration;
        this.episode_number = episode_number;
        this.episode_title = episode_title;
        this.show_id = show_id;
        this.channel_id = channel_id;
        this.title = title;
        this.reruntime = reruntime;
        this.channel_name = channel_name;
        this.description = description;
        this.images = images;
        this.charakter = charakter;
        this.category = category;
        this.country = country;
        this.year = year;
        this.is_hero = is_hero;
        this.is_tipp = is_tipp;
        this.persons = persons;
    }

    public String getId() {
        return id;
    }

    public DateTime getEndtime() {
        return endtime;
    }

    public DateTime getStarttime() {
        return starttime;
    }

    public int getSeason() {
        return season;
    }

    public int getTotalEpisodes() {
        return total_episodes;
    }

    public int getDuration() {
        return duration;
    }

    public int getEpisodeNumber() {
        return episode_number;
    }

    public String getEpisodeTitle() {
        return episode_title;
    }

    public String getShowId() {
        return show_id;
    }

    public String getChannelId() {
        return channel_id;
    }

    public String getTitle() {
        return title;
    }

    public String getReruntime() {
        return reruntime;
    }

    public String getChannelName() {
        return channel_name;
    }

    public String getDescription() {
        return description;
    }

    public String[] getImages() {
        return images;
    }

    public String getCharakter() {
        return charakter;
    }

    public String getCategory() {
        return category;
    }

    public String getCountry() {
        return country;
    }

    public String getYear() {
        return year;
    }

    public boolean isIsHero() {
        return is_hero;
    }

    public boolean isIsTipp() {
        return is_tipp;
    }

    public Persons getPersons() {
        return persons;
    }

    @JsonIgnore
    public int getRunningBroadcastPercentage() {
        long current = System.currentTimeMillis();
        long start = starttime.getMillis();
        long end = endtime.getMillis();

        // Before the start, or with no duration to divide by, progress is 0; at or after endtime
        // it is 100, so the division below only runs while the airing is in progress.
        if (current <= start || duration == 0)
            return 0;
        else if (current >= end)
            return 100;
        else {
            // Whole minutes since the start, truncated by integer division, so 90 seconds counts
            // as 1. Example: start 20:00, now 20:30, duration 60 gives 30 / 60 * 100 = 50.
            int duration_until_now = (int) ((System.currentTimeMillis() - start) / 60000L); // in minutes
            return Math.round(((float) duration_until_now / duration * 100));
        }
    }

    @JsonIgnore
    public String getBestAvailableShowImage() {
        // Returns the first entry of images, or null when the array is null or empty.
        if (images != null && images.length > 0) return images[0];
        return null;
    }

    @JsonIgnore
    public String getBroadcastImage() {
        // Same selection as getBestAvailableShowImage: the first entry of images, or null.
        if (images != null && images.length > 0) return images[0];
        return null;
    }

    public boolean runsDuringTime(DateTime dateTime) {
        // Joda intervals include their start and exclude their end, so an instant exactly at
        // endtime does not count as running; the constructor throws if endtime lies before
        // starttime.
        Interval runningTime = new Interval(starttime, endtime);
        return runningTime.contains(dateTime);
    }

    /**
     * @param electionTime unix-ts in millis
     */
    public boolean runsDuringTime(long electionTime) {
        // Only the instant matters for the containment check, so the time zone of the created
        // DateTime has no effect on the result.
        DateTime dateTime = new DateTime(electionTime);
        return runsDuringTime(dateTime);
    }

    public boolean runsDuringInterval(Interval interval) {
        Interval runningTime;
        // A failed construction, such as endtime before starttime, is reported as no overlap
        // instead of an exception.
        try {
            runningTime = new Interval(starttime, endtime);
        } catch (Exception e) {
            return false;
        }
        // Overlap holds when the airing encloses the interval or either airing boundary lies
        // inside it. Example: an airing from 20:00 to 21:00 matches the interval 21:00 to 22:00,
        // because that interval's start is inclusive. It does not match 19:00 to 20:00, whose end
        // is exclusive.
        return runningTime.contains(interval) ||
                interval.contains(runningTime.getEnd()) ||
                interval.contains(runningTime.getStart());
    }

    /**
     * Adds ": " and the episode title unless the episode title is null or empty.
     */
    @JsonIgnore
    public String getFullTitle() {
        if (episode_title == null || episode_title.isEmpty()) {
            return title;
        } else {
            return title + ": " + episode_title;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Broadcast broadcast = (Broadcast) o;
        // Only id decides equality, and hashCode uses id alone to match; distinct() in
        // BroadcastTipps relies on this to drop repeated airings.
        return Objects.equals(id, broadcast.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    /**
     * Orders by starttime exactly like compareTo, for callers that need an explicit Comparator.
     */
    public static final Comparator<Broadcast> COMPARE_STARTTIME = (broadcast, t1) -> broadcast.starttime.compareTo(t1.starttime);

    @Override
    public int compareTo(@NonNull final Broadcast broadcast) {
        // Ordering uses starttime while equals uses id, so two airings with the same start compare
        // as 0 yet can still be unequal.
        return starttime.compareTo(broadcast.starttime);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel format: the Parcel constructor reads the same sequence,
        // so a new field must go at the same position in both.
        dest.writeString(this.id);
        // DateTime is written through Java serialization, since Parcel has no dedicated writer for
        // it.
        dest.writeSerializable(this.endtime);
        dest.writeSerializable(this.starttime);
        dest.writeInt(this.season);
        dest.writeInt(this.total_episodes);
        dest.writeInt(this.duration);
        dest.writeInt(this.episode_number);
        dest.writeString(this.episode_title);
        dest.writeString(this.show_id);
        dest.writeString(this.channel_id);
        dest.writeString(this.title);
        dest.writeString(this.reruntime);
        dest.writeString(this.channel_name);
        dest.writeString(this.description);
        dest.writeStringArray(this.images);
        dest.writeString(this.charakter);
        dest.writeString(this.category);
        dest.writeParcelable(this.persons, 0);
        dest.writeString(this.country);
        dest.writeString(this.year);
        // Booleans are stored as bytes 1 or 0, and the reader treats only 1 as true.
        dest.writeByte((byte) (this.is_hero ? 1 : 0));
        dest.writeByte((byte) (this.is_tipp ? 1 : 0));
    }

    /**
     * Lets Jackson create an empty instance and then fill the annotated fields.
     */
    public Broadcast() {
    }

    protected Broadcast(Parcel in) {
        this.id = in.readString();
        this.endtime = (DateTime) in.readSerializable();
        this.starttime = (DateTime) in.readSerializable();
        this.season = in.readInt();
        this.total_episodes = in.readInt();
        this.duration = in.readInt();
        this.episode_number = in.readInt();
        this.episode_title = in.readString();
        this.show_id = in.readString();
        this.channel_id = in.readString();
        this.title = in.readString();
        this.reruntime = in.readString();
        this.channel_name = in.readString();
        this.description = in.readString();
        this.images = in.createStringArray();
        this.charakter = in.readString();
        this.category = in.readString();
        // Uses the Persons class loader so the nested Parcelable class can be resolved when
        // unparcelling.
        this.persons = in.readParcelable(Persons.class.getClassLoader());
        this.country = in.readString();
        this.year = in.readString();
        this.is_hero = in.readByte() == 1;
        this.is_tipp = in.readByte() == 1;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<Broadcast> CREATOR = new Creator<Broadcast>() {
        @Override
        public Broadcast createFromParcel(Parcel source) {
            return new Broadcast(source);
        }

        @Override
        public Broadcast[] newArray(int size) {
            return new Broadcast[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Envelope for a JSON response whose broadcasts property holds a list; Jackson fills the
     * public field directly.
     */
    public static class MultiWrapper extends ApiModel {
        public List<Broadcast> broadcasts;
    }

}
