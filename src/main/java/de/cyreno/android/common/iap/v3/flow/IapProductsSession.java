package de.cyreno.android.common.iap.v3.flow;

import androidx.annotation.NonNull;

import de.cyreno.android.common.helper.live_data.SessionLiveData;

/**
 * The one purchase session of the process. Invalidating it (after a purchase, or when a
 * subscription expires) makes every IAP data source that observes it load again.
 */
public class IapProductsSession extends SessionLiveData {

    /**
     * Read and written only inside the synchronized getInstance.
     */
    private static IapProductsSession instance;

    /**
     * Private, so getInstance is the only way to get a session and there is one per process.
     */
    private IapProductsSession() {
        super();
    }

    /**
     * Created on first use; the first call has to come from the main thread, since the session
     * sets its start value there.
     */
    @NonNull
    public static synchronized IapProductsSession getInstance() {
        if (instance == null) {
            instance = new IapProductsSession();
        }
        return instance;
    }
}
