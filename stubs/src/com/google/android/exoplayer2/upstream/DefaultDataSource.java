/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Reads http(s) URIs over HTTP and every other URI (file, content, asset) through the platform. */
public final class DefaultDataSource implements DataSource {

    private final Context context;
    private final DataSource httpDataSource;

    @Nullable private DataSource current;
    @Nullable private InputStream localStream;
    @Nullable private Uri uri;

    public DefaultDataSource(Context context, String userAgent, @Nullable TransferListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.httpDataSource = new DefaultHttpDataSource(userAgent, listener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        final String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            current = httpDataSource;
            return httpDataSource.open(dataSpec);
        }
        current = null;
        if ("asset".equalsIgnoreCase(scheme)) {
            String path = uri.getPath() == null ? "" : uri.getPath();
            if (path.startsWith("/android_asset/")) {
                path = path.substring(15);
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            localStream = context.getAssets().open(path);
        } else {
            // Only HTTP transfers reach the listener here, unlike ExoPlayer's.
            localStream = context.getContentResolver().openInputStream(uri);
        }
        if (localStream == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        // Local reads report no length here; ExoPlayer's file, asset and content sources report it
        // where known.
        return -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (current != null) {
            return current.read(buffer, offset, readLength);
        }
        if (localStream == null) {
            throw new IOException("not open");
        }
        return localStream.read(buffer, offset, readLength);
    }

    @Nullable
    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        try {
            if (current != null) {
                current.close();
            }
            if (localStream != null) {
                localStream.close();
            }
        } finally {
            current = null;
            localStream = null;
        }
    }
}
