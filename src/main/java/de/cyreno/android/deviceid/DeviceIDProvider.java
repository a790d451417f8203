package de.cyreno.android.deviceid;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.UUID;

/**
 * Generates unique {@link UUID}s for the device.
 * <p>
 * {@link DeviceIDProvider}s can be combined using the {@link IDProviderDecorator}.
 */
interface DeviceIDProvider
{
    /**
     * Must never return null; chain members fall through to the next provider instead.
     */
    @NonNull
    UUID getDeviceId(Context context);
}
