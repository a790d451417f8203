/*
 * ORMLite row for one channel, copied field by field from the API Channel model and rebuilt into
 * one by toChannel. List-valued Channel properties are stored as String arrays. They are converted
 * with toArray on the way in and Arrays.asList on the way out. The argument order in toChannel
 * must match the Channel constructor, and each new column needs a line in both conversions.
 */
package de.cyreno.android.common.epg.data.db;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import de.cyreno.android.api.models.Channel;

import java.util.Arrays;

@DatabaseTable(tableName = "channels")
public class DBChannel {

    @DatabaseField(id = true, index = true)
    public String id;

    /**
     * Indexed so queries that filter on whether a channel appears in the guide can use the index.
     */
    @DatabaseField(index = true)
    public boolean in_epg;

    @DatabaseField
    public String image;

    @DatabaseField
    public String image_medium;

    @DatabaseField
    public String image_colored;

    @DatabaseField
    public String image_colored_medium;

    @DatabaseField
    public String image_colored_light;

    @DatabaseField
    public String image_large;

    @DatabaseField
    public String image_xlarge;

    @DatabaseField
    public String[] hashtags;

    @DatabaseField
    public String facebook_fan_id;

    @DatabaseField
    public String facebook_fan_url;

    @DatabaseField
    public String facebook_id;

    @DatabaseField
    public String facebook_url;

    @DatabaseField
    public String name;

    @DatabaseField
    public String slug;

    @DatabaseField
    public String twitter_account;

    @DatabaseField
    public String homepage;

    @DatabaseField
    public String zattoo_id;

    @DatabaseField
    public String zattoo_url;

    @DatabaseField
    public boolean has_live_stream;

    @DatabaseField
    public int channel_number;

    @DatabaseField
    public String[] live_pro_stream_types;

    @DatabaseField
    public String[] live_stream_types;

    @DatabaseField
    public String[] is_default_apps;

    @DatabaseField
    public boolean live_has_drm;

    public DBChannel() {
    }

    public DBChannel(@NonNull Channel src) {
        id = src.getId();
        in_epg = src.getInEpg();
        image = src.getImage();
        image_medium = src.getImageMedium();
        image_colored = src.getImageColored();
        image_colored_medium = src.getImageColoredMedium();
        image_colored_light = src.getImageColoredLight();
        image_large = src.getImageLarge();
        image_xlarge = src.getImageXlarge();
        // toArray with a zero-length array allocates a String array of the right size, keeping the
        // list's elements in their order; the three other list properties below are converted the
        // same way.
        hashtags = src.getHashtags().toArray(new String[0]);
        facebook_fan_id = src.getFacebookFanId();
        facebook_fan_url = src.getFacebookFanUrl();
        facebook_id = src.getFacebookId();
        facebook_url = src.getFacebookUrl();
        name = src.getName();
        slug = src.getSlug();
        twitter_account = src.getTwitterAccount();
        homepage = src.getHomepage();
        zattoo_id = src.getZattooId();
        zattoo_url = src.getZattooUrl();
        // The Channel's livetv flag is kept under the column name has_live_stream, and toChannel
        // passes it back in the matching argument position.
        has_live_stream = src.getLivetv();
        channel_number = src.getChannelNumber();
        live_pro_stream_types = src.getLiveProStreamTypes().toArray(new String[0]);
        live_stream_types = src.getLiveStreamTypes().toArray(new String[0]);
        is_default_apps = src.isDefaultApps().toArray(new String[0]);
        live_has_drm = src.getLiveHasDrm();
    }

    /**
     * Arrays.asList returns fixed-size views backed by this row's arrays, not copies. Adding to
     * one of these lists throws, and setting an element writes through to the row's array.
     */
    public Channel toChannel() {
        return new Channel(id, in_epg, image, image_medium, image_colored, image_colored_medium,
                image_colored_light, image_large, image_xlarge, Arrays.asList(hashtags),
                facebook_fan_id, facebook_fan_url, facebook_id, facebook_url, name, slug,
                twitter_account, homepage, zattoo_id, zattoo_url, has_live_stream, channel_number,
                Arrays.asList(live_pro_stream_types), Arrays.asList(live_stream_types),
                Arrays.asList(is_default_apps), live_has_drm);
    }
}
