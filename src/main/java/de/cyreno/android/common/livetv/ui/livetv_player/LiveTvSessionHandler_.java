/*
 * Subclass that builds a LiveTvSessionHandler for a context, injecting the API and the activity
 * and then calling init, and runs its session-change and failure callbacks on the main thread.
 * Each call to getInstance_ creates a new handler.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import de.cyreno.android.common.api.connector.CFApi_;

import org.androidannotations.api.UiThreadExecutor;

public final class LiveTvSessionHandler_
    extends LiveTvSessionHandler
{

    private Context context_;

    private LiveTvSessionHandler_(Context context) {
        context_ = context;
        init_();
    }

    public static LiveTvSessionHandler_ getInstance_(Context context) {
        return new LiveTvSessionHandler_(context);
    }

    private void init_() {
        api = CFApi_.getInstance_(context_);
        // Any other context leaves activity null, and init then throws IllegalStateException.
        if (context_ instanceof AppCompatActivity) {
            activity = ((AppCompatActivity) context_);
        } else {
            Log.w("LiveTvSessionHandler_", ("" + ("Due to Context class "+context_.getClass().getSimpleName()+", the @RootContext AppCompatActivity won't be populated")));
        }
        init();
    }

    @Override
    protected void onSessionIdChanged() {
        // Always posted, even from the main thread, so the listener call and the missed-ping
        // counting run later on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LiveTvSessionHandler_.super.onSessionIdChanged();
            }
        }, 0L);
    }

    @Override
    protected void onTrackingResponseFailed() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LiveTvSessionHandler_.super.onTrackingResponseFailed();
            }
        }, 0L);
    }

}
