/*
 * Chain link that returns the id from an optional LegacyDeviceId; with no source or a null result
 * it defers to the next provider.
 */
package de.cyreno.android.deviceid;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.UUID;

class LegacyID
        extends IDProviderDecorator
{
    private final LegacyDeviceId legacyDeviceId;

    LegacyID(LegacyDeviceId legacyDeviceId, DeviceIDProvider next)
    {
        super(next);
        this.legacyDeviceId = legacyDeviceId;
    }

    @Override
    @NonNull
    public UUID getDeviceId(Context context)
    {
        UUID id = null;
        // A null legacyDeviceId is allowed and simply skips this step.
        if (legacyDeviceId != null)
        {
            id = legacyDeviceId.getLegacyDeviceId(context);
        }
        if (id == null)
            return super.getDeviceId(context);
        return id;
    }
}
