package de.cyreno.android.deviceid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * A {@link ContentProvider} implementing the publish-able part of {@link CrossAppIdProvider}
 */
public final class DeviceIdContentProvider
        extends ContentProvider
{
    private static final Object LAZY_INIT_LOCK = new Object();

    /**
     * Shared by all instances and built once under LAZY_INIT_LOCK from the own authority string.
     */
    private static UriMatcher uriMatcher;

    private SharedPreferences preferences;

    static Uri buildIdUri(String authority)
    {
        return Uri.parse(String.format("content://%s/%s", authority, "id"));
    }

    @Override
    public boolean onCreate()
    {
        final Context context = getContext();
        synchronized (LAZY_INIT_LOCK)
        {
            if (uriMatcher == null)
            {
                uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
                uriMatcher.addURI(context.getString(R.string.device_id_provider_authority), "id", 1);
            }
        }
        // Assigned only here, so query and insert depend on onCreate having run first.
        preferences = getContext().getSharedPreferences("pref_device_id", Context.MODE_PRIVATE);
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        if (uriMatcher.match(uri) != 1)
        {
            throw new IllegalArgumentException("invalid uri");
        }
        // Returns one column named id holding a single row, or no rows when nothing has been
        // stored yet.
        final MatrixCursor matrixCursor = new MatrixCursor(new String[] { "id" }, 1);
        final String id = preferences.getString("device_id", null);
        if (id != null) matrixCursor.addRow(new Object[] { id });
        return matrixCursor;
    }

    @Override
    public String getType(@NonNull Uri uri)
    {
        return "text/plain";
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values)
    {
        if (uriMatcher.match(uri) != 1)
        {
            throw new IllegalArgumentException("invalid uri");
        }
        // Overwrites any previous id; apply writes asynchronously, and a missing device_id value
        // yields null, which removes the key.
        preferences.edit().putString("device_id", values.getAsString("device_id")).apply();
        return uri;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs)
    {
        // not implemented
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        // not implemented
        return 0;
    }
}
