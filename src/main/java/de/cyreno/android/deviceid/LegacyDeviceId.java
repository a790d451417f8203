package de.cyreno.android.deviceid;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

public interface LegacyDeviceId
{
    /**
     * extracts a potential old-style {@link UUID}
     *
     * @param context A context for retrieving / initializing the Device ID
     *
     * @return extracted device id or null
     */
    @Nullable
    UUID getLegacyDeviceId(@NonNull Context context);
}
