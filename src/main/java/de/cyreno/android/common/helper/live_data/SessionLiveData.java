package de.cyreno.android.common.helper.live_data;

import androidx.lifecycle.LiveData;

/**
 * An integer counter that starts at 0 and is bumped by one on each invalidate, so observers can
 * react to a new session.
 */
public class SessionLiveData extends LiveData<Integer> {

    /**
     * setValue requires the main thread, so this must be constructed there.
     */
    public SessionLiveData() {
        setValue(0);
    }

    public void invalidate() {
        // postValue lets invalidate be called from any thread. The new value is delivered to
        // observers later on the main thread.
        postValue(getValue() + 1);
    }
}
