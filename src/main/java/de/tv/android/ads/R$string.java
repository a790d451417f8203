/*
 * Holds the Android resource ID for the feed ad client token string.
 */
package de.tv.android.ads;

public final class R$string {
    public static final int feed_ad_client_token = 2131820844;
}
