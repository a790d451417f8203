/*
 * Adapts an SDK cast device to CastDevice, copying its friendly name once.
 */
package de.tv.android.cast

class GoogleCastDevice(castDevice: com.google.android.gms.cast.CastDevice) : CastDevice {
    override val name: String = castDevice.friendlyName
}
