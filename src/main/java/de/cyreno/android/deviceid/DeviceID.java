/*
 * Wires the id chain in the order cross-app, legacy, generated; the generator ends the chain and
 * always returns a UUID.
 */
package de.cyreno.android.deviceid;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

/**
 * Implementation of {@link DeviceIDProvider}
 */
public class DeviceID
        implements DeviceIDProvider
{
    private final CrossAppIdProvider idProvider;

    public DeviceID(@Nullable LegacyDeviceId legacyDeviceId)
    {
        // build up provider chain
        idProvider =
                new CrossAppIdProvider(
                        new LegacyID(
                                legacyDeviceId,
                                new IDGenerator(null)));
    }

    @Override
    @NonNull
    public UUID getDeviceId(Context context)
    {
        final UUID id = idProvider.getDeviceId(context);
        // Writing the result back to each authority shares an id that was found or generated here
        // with the other apps.
        idProvider.publishDeviceId(context, id);
        return id;
    }

}
