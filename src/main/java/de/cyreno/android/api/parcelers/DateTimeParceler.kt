package de.cyreno.android.api.parcelers

import android.os.Parcel
import org.joda.time.DateTime

object DateTimeParceler {
    /**
     * Only the epoch millis are stored, so the time zone is not kept.
     */
    fun create(parcel: Parcel) = DateTime(parcel.readLong())
    fun DateTime.write(parcel: Parcel, flags: Int) = parcel.writeLong(millis)
}
