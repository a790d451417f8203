package de.cyreno.android.deviceid;

/**
 * Holds the resource identifier for this app's own provider authority.
 */
public final class R$string {
    public static final int device_id_provider_authority = 2131820757;
}
