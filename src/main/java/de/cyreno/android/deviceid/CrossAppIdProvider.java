/*
 * Reads and writes the shared device id through the content providers of cooperating apps.
 * getDeviceId asks each authority in turn, this app's own first, and returns the first stored id
 * that parses as a UUID, otherwise delegating to the next provider. publishDeviceId attempts to
 * insert a given id into each listed authority. A provider that is missing, throws or has nothing
 * stored is skipped.
 */
package de.cyreno.android.deviceid;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * A {@link DeviceIDProvider} that handles publishing and retrieving {@link UUID}s to and from the content provider authorities
 * listed in the string array resource device_id_provider_apps_authorities.
 * The providing side is implemented as {@link DeviceIdContentProvider}
 */
class CrossAppIdProvider
        extends IDProviderDecorator
{
    CrossAppIdProvider(DeviceIDProvider next)
    {
        super(next);
    }

    @Override
    @NonNull
    public UUID getDeviceId(Context context)
    {
        final ContentResolver contentResolver = context.getContentResolver();
        for (String authority : getProviderAuthorities(context))
        {
            Cursor cursor;
            // A null cursor or a query exception means that app cannot be asked, so the loop moves
            // on to the next authority.
            try
            {
                cursor = contentResolver.query(DeviceIdContentProvider.buildIdUri(authority), null, null, null, null);
                if (cursor == null) continue;
            }
            catch (Exception e)
            {
                continue;
            }
            try
            {
                // An empty cursor means nothing is stored there; the finally block still closes it
                // before the loop continues.
                if (!cursor.moveToNext()) continue;
                return UUID.fromString(cursor.getString(0));
            }
            catch (IllegalArgumentException e)
            {
                // malformed UUID String
            }
            finally
            {
                cursor.close();
            }
        }
        return super.getDeviceId(context);
    }

    private List<String> getProviderAuthorities(Context context)
    {
        String ownAuthority = context.getString(R.string.device_id_provider_authority);
        // Example: array [A, own, B] becomes [A, B] after remove and [own, A, B] after insertion
        // at index 0; if own is not in the array it is simply prepended.
        List<String> authorities = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.device_id_provider_apps_authorities)));
        authorities.remove(ownAuthority);
        authorities.add(0, ownAuthority);
        return authorities;
    }

    void publishDeviceId(Context context, UUID id)
    {
        final ContentResolver contentResolver = context.getContentResolver();
        for (String authority : getProviderAuthorities(context))
        {
            final ContentValues values = new ContentValues(1);
            values.put("device_id", id.toString());
            try
            {
                contentResolver.insert(DeviceIdContentProvider.buildIdUri(authority), values);
            }
            catch (Exception ignored)
            {
            }
        }
    }
}
