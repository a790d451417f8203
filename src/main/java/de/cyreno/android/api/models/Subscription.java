/*
 * Holds subscription dates, plan, store and product data, filled by the JSON reader or by the full
 * constructor, and copied through an Android Parcel. Each date is parcelled as a long of epoch
 * milliseconds and rebuilt with new DateTime(millis), so the instant survives but the time zone
 * becomes the default zone. The two array fields start empty, and that default is kept when a
 * parcel holds a null array.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

/**
 * Describes the status of a user's subscription.
 */
public class Subscription implements Parcelable {

    @JsonProperty private DateTime expires_at;

    @JsonProperty private DateTime purchased_at;

    @JsonProperty private DateTime updated_at;

    @JsonProperty private String plan_id = "";

    @NonNull @JsonProperty
    private String[] store_types = new String[0];

    @JsonProperty private String product_type;

    @NonNull @JsonProperty
    private String[] product_types = new String[0];

    public Subscription() {}

    /**
     * Stores the given arrays as they are without copying them, so a caller that changes them
     * later changes this subscription too.
     */
    public Subscription(DateTime expires_at, DateTime purchased_at, DateTime updated_at,
            final String plan_id, @NonNull String[] store_types, String product_type,
            @NonNull String[] product_types) {
        this.expires_at = expires_at;
        this.purchased_at = purchased_at;
        this.updated_at = updated_at;
        this.plan_id = plan_id;
        this.store_types = store_types;
        this.product_type = product_type;
        this.product_types = product_types;
    }

    public DateTime getExpiresAt() {
        return this.expires_at;
    }

    public DateTime getPurchasedAt() {
        return this.purchased_at;
    }

    public DateTime getUpdatedAt() {
        return this.updated_at;
    }

    public String getPlanId() {
        return this.plan_id;
    }

    @IapStoreType
    public String[] getStoreTypes() {
        return this.store_types;
    }

    public String getProductType() {
        return this.product_type;
    }

    public @NonNull
    String[] getProductTypes() {
        return this.product_types;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All three dates must be set before parcelling, because getMillis is called on each and a
     * null one throws NullPointerException; the order of writes is the layout the Parcel
     * constructor reads back.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(this.expires_at.getMillis());
        dest.writeLong(this.purchased_at.getMillis());
        dest.writeLong(this.updated_at.getMillis());
        dest.writeString(this.plan_id);
        dest.writeStringArray(this.store_types);
        dest.writeString(this.product_type);
        dest.writeStringArray(this.product_types);
    }

    /**
     * Reads the values in the same order writeToParcel wrote them; each date becomes a DateTime in
     * the default time zone.
     */
    protected Subscription(Parcel in) {
        this.expires_at = new DateTime(in.readLong());
        this.purchased_at = new DateTime(in.readLong());
        this.updated_at = new DateTime(in.readLong());
        this.plan_id = in.readString();
        {
            // A null array from the parcel leaves the empty default, so getStoreTypes keeps
            // returning an array.
            String[] value = in.createStringArray();
            if(value != null)
                this.store_types = value;
        }
        this.product_type = in.readString();
        {
            // Same rule for product types: a null array keeps the empty default.
            String[] value = in.createStringArray();
            if(value != null)
                this.product_types = value;
        }
    }

    /**
     * Android looks up this field to rebuild a Subscription from a parcel.
     */
    public static final Parcelable.Creator<Subscription> CREATOR = new Parcelable.Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel source) {
            return new Subscription(source);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };
}
