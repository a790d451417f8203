/*
 * Holds the resource identifier for the list of provider authorities.
 */
package de.cyreno.android.deviceid;

public final class R$array {
    public static final int device_id_provider_apps_authorities = 2130903043;
}
