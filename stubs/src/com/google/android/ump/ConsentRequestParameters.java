/*
 * Stand-in for Google's User Messaging Platform (user-messaging-platform), which no registry here
 * serves: only the members the app calls. The consent information reports the status stored on the
 * device; the consent form is a plain dialog that stores a choice only when the user makes one, and
 * otherwise returns without consent.
 */
package com.google.android.ump;

/** Parameters of a consent information update. */
public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    /** Builds request parameters. */
    public static final class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
