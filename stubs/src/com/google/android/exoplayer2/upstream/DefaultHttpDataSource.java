/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Reads over HTTP(S) with {@link HttpURLConnection}. */
public class DefaultHttpDataSource implements HttpDataSource {

    private static final int CONNECT_TIMEOUT_MS = 8000;
    private static final int READ_TIMEOUT_MS = 8000;

    private final String userAgent;
    @Nullable private final TransferListener listener;

    @Nullable private DataSpec dataSpec;
    @Nullable private HttpURLConnection connection;
    @Nullable private InputStream inputStream;

    public DefaultHttpDataSource(String userAgent, @Nullable TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        try {
            // Unlike ExoPlayer, which asks for the DataSpec's position and length with a Range
            // header, this stub always requests the whole resource.
            connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setInstanceFollowRedirects(true);
            final int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode > 299) {
                closeConnection();
                throw new InvalidResponseCodeException(responseCode, dataSpec);
            }
            inputStream = connection.getInputStream();
        } catch (HttpDataSourceException e) {
            throw e;
        } catch (IOException | ClassCastException e) {
            closeConnection();
            throw new HttpDataSourceException(e instanceof IOException ? (IOException) e : new IOException(e), dataSpec);
        }
        if (listener != null) {
            listener.onTransferStart(this, dataSpec);
        }
        return connection.getContentLengthLong();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (inputStream == null) {
            throw new IOException("not open");
        }
        // A failed read reaches the caller as a plain IOException here, whereas ExoPlayer wraps it
        // in an HttpDataSourceException.
        final int read = inputStream.read(buffer, offset, readLength);
        if (read > 0 && listener != null) {
            listener.onBytesTransferred(this, dataSpec, read);
        }
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return dataSpec == null ? null : dataSpec.uri;
    }

    @Override
    public void close() throws IOException {
        final boolean wasOpen = inputStream != null;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } finally {
            inputStream = null;
            closeConnection();
            if (wasOpen && listener != null) {
                listener.onTransferEnd(this, dataSpec);
            }
        }
    }

    private void closeConnection() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
