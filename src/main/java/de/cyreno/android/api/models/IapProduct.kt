/*
 * Holds one in-app purchase product that Jackson reads from snake_case JSON keys and that Android
 * components pass around as a Parcelable. Every field has a default, so a missing key leaves "" or
 * 0. Equality rests on id alone. The parcel write and the CREATOR read must walk the eight fields
 * in the same order.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

@KeepModel(hasCreator = true)
class IapProduct(
        @JsonProperty var id: String = "",
        @JsonProperty val duration: Int = 0,
        @JsonProperty("external_id") val externalId: String = "",
        @JsonProperty("trial_length") val trialLength: Int = 0,
        @JsonProperty("plan_id") val planId: String = "",
        @JsonProperty("store_type") @IapStoreType val storeType: String = "",
        @JsonProperty("product_type") val productType: String = "",
        @JsonProperty("trial_period") val trialPeriod: String = ""
) : ApiModel(), Parcelable {

    /**
     * Two products with the same id are equal even when every other field differs; because id is a
     * var, changing it alters both equality and the hash code of an object already held in a hash
     * set or map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IapProduct

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun describeContents() = 0

    /**
     * The order of these writes is the parcel layout; CREATOR reads the strings and ints back in
     * exactly this sequence, so adding or moving a field means changing both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeInt(this.duration)
        dest.writeString(this.externalId)
        dest.writeInt(this.trialLength)
        dest.writeString(this.planId)
        dest.writeString(this.storeType)
        dest.writeString(this.productType)
        dest.writeString(this.trialPeriod)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IapProduct?> = object : Parcelable.Creator<IapProduct?> {
            override fun createFromParcel(source: Parcel) = IapProduct(
                    id = source.readString()!!,
                    duration = source.readInt(),
                    externalId = source.readString()!!,
                    trialLength = source.readInt(),
                    planId = source.readString()!!,
                    storeType = source.readString()!!,
                    productType = source.readString()!!,
                    trialPeriod = source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<IapProduct>(size)
        }
    }
}
