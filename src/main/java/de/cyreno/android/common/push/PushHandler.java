/*
 * Handles one push message; run is annotated for calling on a worker thread.
 */
package de.cyreno.android.common.push;

import android.content.Context;

import androidx.annotation.WorkerThread;

public interface PushHandler {
    @WorkerThread
    void run(Context context);
}
