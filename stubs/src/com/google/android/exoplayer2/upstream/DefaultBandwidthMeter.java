/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.upstream;

import android.os.SystemClock;

/** Estimates the bandwidth from the transfers it is told of. */
public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {

    private long transferStartMs;
    private long bytes;
    private long bitrateEstimate = -1;

    public DefaultBandwidthMeter() {
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }

    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec dataSpec) {
        transferStartMs = SystemClock.elapsedRealtime();
        bytes = 0;
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, int bytesTransferred) {
        bytes += bytesTransferred;
    }

    @Override
    public synchronized void onTransferEnd(DataSource source, DataSpec dataSpec) {
        final long elapsedMs = SystemClock.elapsedRealtime() - transferStartMs;
        if (elapsedMs > 0) {
            // Last transfer only, unlike ExoPlayer's estimate over many samples.
            bitrateEstimate = bytes * 8000 / elapsedMs;
        }
    }
}
