package de.cyreno.android.deviceid;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.UUID;

/**
 * A skeleton implementation of {@link DeviceIDProvider} that implements the {@link DeviceIDProvider} chain.
 * <p>
 * This completes the Chain-of-Responsibility pattern.
 */
abstract class IDProviderDecorator
        implements DeviceIDProvider
{
    /**
     * next may be null only for a subclass that never calls super.getDeviceId, such as
     * IDGenerator.
     */
    IDProviderDecorator(DeviceIDProvider next)
    {
        this.next = next;
    }

    @Override
    @NonNull
    public UUID getDeviceId(Context context)
    {
        return this.next.getDeviceId(context);
    }

    private DeviceIDProvider next;
}
