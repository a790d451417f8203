/*
 * Holds one push subscription as returned by the API: its id, target id and target type, filled
 * from JSON and carried between Android components as a parcel. Two wrapper models unwrap
 * responses that hold a single subscription or an array of them. Identity is the id alone.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;

import java8.util.Objects;

public class PushSubscription implements Parcelable {

    /**
     * Response body that carries one subscription under the "subscription" property.
     */
    public static class SingleWrapper extends ApiModel {

        @JsonProperty
        private PushSubscription subscription;

        public PushSubscription getSubscription() { return subscription; }
    }

    public static class ListWrapper extends ApiModel {

        @JsonProperty
        private PushSubscription[] subscriptions = new PushSubscription[0];

        public PushSubscription[] getSubscriptions() { return subscriptions; }
    }

    @JsonProperty
    private String id;
    @JsonProperty
    private String target_id;
    @JsonProperty
    private String target_type;

    public String getId() { return id; }

    public String getTargetId() { return target_id; }

    public String getTargetType() { return target_type; }


    /**
     * Only the id is compared. Two subscriptions with the same id but different targets are equal,
     * and so are two with null ids.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PushSubscription that = (PushSubscription) o;

        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {

        return Objects.hash(getId());
    }

    @Override
    public String toString() {

        return String.format(Locale.getDefault(), "%s [target: %s] [type: %s]", id, target_id, target_type);
    }

    /**
     * Reads the three strings in the order writeToParcel writes them.
     */
    protected PushSubscription(Parcel in) {

        this.id = in.readString();
        this.target_id = in.readString();
        this.target_type = in.readString();
    }

    public PushSubscription() {}

    public static final Parcelable.Creator<PushSubscription> CREATOR = new Parcelable.Creator<PushSubscription>() {

        @Override
        public PushSubscription createFromParcel(Parcel source) {return new PushSubscription(source);}

        @Override
        public PushSubscription[] newArray(int size) {return new PushSubscription[size];}
    };

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        
        dest.writeString(this.id);
        dest.writeString(this.target_id);
        dest.writeString(this.target_type);
    }
}
