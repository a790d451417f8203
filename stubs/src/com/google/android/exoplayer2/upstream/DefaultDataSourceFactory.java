/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import androidx.annotation.Nullable;

/** Creates {@link DefaultDataSource}s. */
public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private final String userAgent;
    @Nullable private final TransferListener listener;

    public DefaultDataSourceFactory(Context context, String userAgent, @Nullable TransferListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultDataSource(context, userAgent, listener);
    }
}
