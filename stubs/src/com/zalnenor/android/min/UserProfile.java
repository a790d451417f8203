/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** The user data sent with requests; one shared instance, created under the class lock. */
public final class UserProfile {

    public static UserProfile instance;

    public final AtomicReference<String> userId = new AtomicReference<>();
    public final AtomicInteger userAge = new AtomicInteger();
    public final AtomicReference<InternalGender> gender = new AtomicReference<>(InternalGender.UserGenderUnknown);
}
