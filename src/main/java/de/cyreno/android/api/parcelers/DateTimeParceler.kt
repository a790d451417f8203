/*
 * Lets Parcelize store a Joda DateTime as epoch milliseconds, rebuilt in the default time zone.
 */
package de.cyreno.android.api.parcelers

import android.os.Parcel
import kotlinx.parcelize.Parceler
import org.joda.time.DateTime

object DateTimeParceler : Parceler<DateTime> {
    override fun create(parcel: Parcel) = DateTime(parcel.readLong())
    override fun DateTime.write(parcel: Parcel, flags: Int) = parcel.writeLong(millis)
}
