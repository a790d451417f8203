/*
 * Thrown by getDeviceId when no device id is stored yet.
 */
package de.tv.android.push

class DeviceIDNotFoundException : Exception("push device ID not found")
