package de.cyreno.android.deviceid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A {@link DeviceIDProvider} that terminates the {@link DeviceIDProvider} chain by calculating a new {@link UUID}
 * from the device's Android ID, falling back to a random one.
 */
class IDGenerator
        extends IDProviderDecorator
{
    IDGenerator(DeviceIDProvider next)
    {
        super(next);
    }

    /**
     * A 16-character Android ID yields the same UUID on every call. Otherwise a random one is
     * returned.
     */
    @SuppressLint("HardwareIds")
    @Override
    @NonNull
    public UUID getDeviceId(Context context)
    {
        UUID id = null;

        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId))
        {
            final Matcher matcher = UUID_SPLIT.matcher(androidId);
            if (matcher.matches())
            {
                // Example: "0123456789abcdef" gives "01234567-0000-4000-b000-89abcdef0000". The 4
                // and b mark the UUID as version 4 with the standard variant.
                id = UUID.fromString(String.format("%s-0000-4000-b000-%s0000", matcher.group(1), matcher.group(2)));
            }
        }

        if (id == null)
        {
            id = UUID.randomUUID();
        }

        return id;
    }

    /**
     * Accepts exactly 16 characters, split into two halves of 8.
     */
    private static final Pattern UUID_SPLIT = Pattern.compile("^(.{8})(.{8})$");
}
