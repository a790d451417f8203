/*
 * Carries consent state exchanged with the API: it is filled from JSON and passed between
 * components as a Parcelable. The int arrays and maps start empty, so their getters return empty
 * values rather than null when the JSON omits those keys. Equality and hashing cover every field,
 * and arrays are compared by content. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import java8.util.Objects;

/**
 * GDPR Model for communicating consent status with API
 */
public class Consent extends ApiModel implements Parcelable {

    @JsonProperty
    @Nullable
    private String error_message;
    @JsonProperty
    private boolean pass;
    @JsonProperty
    private int[] purpose_consents = new int[0];
    @JsonProperty
    private int[] purpose_legitimate_interests = new int[0];
    @JsonProperty
    private int[] vendor_consents = new int[0];
    @JsonProperty
    private int[] vendor_legitimate_interests = new int[0];
    @JsonProperty
    private int version;
    @JsonProperty
    @NonNull
    private Map<String, String> error_messages = new HashMap<>();
    @JsonProperty
    @NonNull
    private Map<String, Object> updates = new HashMap<>();


    public Consent() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them.
     */
    protected Consent(Parcel in) {
        this.error_message = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 that is written.
        this.pass = in.readByte() != 0;
        this.purpose_consents = in.createIntArray();
        this.purpose_legitimate_interests = in.createIntArray();
        this.vendor_consents = in.createIntArray();
        this.vendor_legitimate_interests = in.createIntArray();
        this.version = in.readInt();
        // Fresh maps are created because readMap adds entries into an existing map instead of
        // returning one.
        this.error_messages = new HashMap<>();
        in.readMap(this.error_messages, String.class.getClassLoader());

        this.updates = new HashMap<>();
        in.readMap(this.updates, String.class.getClassLoader());
    }

    @Nullable
    public String getErrorMessage() {
        // Prefers the single error_message. When it is null, falls back to the entry under the key
        // default in error_messages, which may itself be null.
        return this.error_message == null ? this.error_messages.get("default") : this.error_message;
    }

    public boolean isPass() {
        return this.pass;
    }

    public int[] getPurposeConsents() {
        return this.purpose_consents;
    }

    public int[] getPurposeLegitimateInterests() {
        return this.purpose_legitimate_interests;
    }

    public int[] getVendorConsents() {
        return this.vendor_consents;
    }

    public int[] getVendorLegitimateInterests() {
        return this.vendor_legitimate_interests;
    }

    @NonNull
    public Map<String, String> getErrorMessages() {
        return this.error_messages;
    }

    @NonNull
    public Map<String, Object> getUpdates() {
        return this.updates;
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Consent consent = (Consent) o;
        if (this.pass != consent.pass) return false;
        if (this.version != consent.version) return false;
        if (!Objects.equals(this.error_message, consent.error_message)) return false;
        // Arrays are compared by content, so two separately parsed consents with the same ids in
        // the same order are equal.
        if (!Arrays.equals(this.purpose_consents, consent.purpose_consents)) return false;
        if (!Arrays.equals(this.purpose_legitimate_interests, consent.purpose_legitimate_interests))
            return false;
        if (!Arrays.equals(this.vendor_consents, consent.vendor_consents)) return false;
        if (!Arrays.equals(this.vendor_legitimate_interests, consent.vendor_legitimate_interests))
            return false;
        if (!this.error_messages.equals(consent.error_messages)) return false;
        return this.updates.equals(consent.updates);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, using content hashes for arrays, so
        // equal consents always get equal hashes.
        int result = this.error_message != null ? this.error_message.hashCode() : 0;
        result = 31 * result + (this.pass ? 1 : 0);
        result = 31 * result + Arrays.hashCode(this.purpose_consents);
        result = 31 * result + Arrays.hashCode(this.purpose_legitimate_interests);
        result = 31 * result + Arrays.hashCode(this.vendor_consents);
        result = 31 * result + Arrays.hashCode(this.vendor_legitimate_interests);
        result = 31 * result + this.version;
        result = 31 * result + this.error_messages.hashCode();
        result = 31 * result + this.updates.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.error_message);
        dest.writeByte(this.pass ? (byte) 1 : (byte) 0);
        dest.writeIntArray(this.purpose_consents);
        dest.writeIntArray(this.purpose_legitimate_interests);
        dest.writeIntArray(this.vendor_consents);
        dest.writeIntArray(this.vendor_legitimate_interests);
        dest.writeInt(this.version);
        // Both maps are written whole; the constructor reads them back into new HashMaps in the
        // same order.
        dest.writeMap(this.error_messages);
        dest.writeMap(this.updates);
    }

    /**
     * Android looks up this field by name when recreating a Consent from a Parcel.
     */
    public static final Parcelable.Creator<Consent> CREATOR = new Parcelable.Creator<Consent>() {
        public Consent createFromParcel(Parcel source) {
            return new Consent(source);
        }

        public Consent[] newArray(int size) {
            return new Consent[size];
        }
    };
}
