/*
 * Hashes the HTTP method and encoded path, without the query, into an annotation-store key.
 */
package de.cyreno.android.api.middleware;

import okhttp3.Request;

@SuppressWarnings("WeakerAccess")
public class Util {
    public static int createRequestHash(Request r) {
        return (r.method() + "~" + r.url().encodedPath()).hashCode();
    }
}
