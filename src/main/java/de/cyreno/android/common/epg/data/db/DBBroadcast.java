/*
 * ORMLite table row holding one broadcast, built from the API Broadcast model plus the segment it
 * was loaded in, and turned back into that model by toBroadcast. The constructor and toBroadcast
 * copy the same fields. A new field must be added to both, and toBroadcast must pass fields in the
 * Broadcast constructor's argument order.
 */
package de.cyreno.android.common.epg.data.db;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Persons;

import org.joda.time.DateTime;

@DatabaseTable(tableName = "broadcasts")
public class DBBroadcast {

    /**
     * The API broadcast id is the primary key, so two broadcasts with the same id share one row
     * key.
     */
    @DatabaseField(id = true, index = true)
    public String id;

    @DatabaseField
    public DateTime endtime;

    @DatabaseField
    public DateTime starttime;

    @DatabaseField
    public int season;

    @DatabaseField
    public int total_episodes;

    @DatabaseField
    public int duration;

    @DatabaseField
    public int episode_number;

    @DatabaseField
    public String episode_title;

    @DatabaseField
    public String show_id;

    @DatabaseField
    public String channel_id;

    @DatabaseField
    public String title;

    @DatabaseField
    public String reruntime;

    @DatabaseField
    public String channel_name;

    @DatabaseField
    public String description;

    @DatabaseField
    public String[] images;

    @DatabaseField
    public String charakter;

    @DatabaseField
    public String category;

    @DatabaseField
    public String country;

    @DatabaseField
    public String year;

    @DatabaseField
    public boolean is_hero;

    @DatabaseField
    public boolean is_tipp;

    /**
     * Persons is kept as one serialized value rather than as columns, so the Persons class must
     * stay Serializable and readable for rows already written.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public Persons persons;

    /**
     * Foreign reference to the owning segment. ORMLite stores only the segment's id in this
     * column, so a loaded row's segment has just its id set unless it is refreshed. The index
     * speeds lookups of all broadcasts in one segment.
     */
    @DatabaseField(foreign = true, index = true)
    public DBBroadcastSegment broadcastSegment;

    public DBBroadcast() {
    }

    public DBBroadcast(@NonNull Broadcast src, @NonNull DBBroadcastSegment segment) {
        id = src.getId();
        endtime = src.getEndtime();
        starttime = src.getStarttime();
        season = src.getSeason();
        total_episodes = src.getTotalEpisodes();
        duration = src.getDuration();
        episode_number = src.getEpisodeNumber();
        episode_title = src.getEpisodeTitle();
        show_id = src.getShowId();
        channel_id = src.getChannelId();
        title = src.getTitle();
        reruntime = src.getReruntime();
        channel_name = src.getChannelName();
        description = src.getDescription();
        images = src.getImages();
        charakter = src.getCharakter();
        category = src.getCategory();
        country = src.getCountry();
        year = src.getYear();
        is_hero = src.isIsHero();
        is_tipp = src.isIsTipp();
        persons = src.getPersons();
        broadcastSegment = segment;
    }

    /**
     * The segment is the only field left out, because the Broadcast model has no place for it.
     */
    public Broadcast toBroadcast() {
        return new Broadcast(id, endtime, starttime, season, total_episodes, duration, episode_number,
                episode_title, show_id, channel_id, title, reruntime, channel_name, description,
                images, charakter, category, country, year, is_hero, is_tipp, persons);
    }
}
