/*
 * Describes a cast target by the display name it exposes.
 */
package de.tv.android.cast

interface CastDevice {
    val name: String
}
