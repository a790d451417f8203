package de.cyreno.android.common.iap.v3.flow;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import de.cyreno.android.api.CyrenoApi;
import de.cyreno.android.api.models.IapProduct;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads the IAP products of the app; they do not depend on the user, so they are loaded once.
 */
public class IapProducts {

    @NonNull
    private final LiveData<Collection<IapProduct>> data;

    public IapProducts(@NonNull CyrenoApi api) {
        // Created without a value; nothing is requested until an observer arrives.
        this.data = new ProductsLiveData(api);
    }

    @NonNull
    public LiveData<Collection<IapProduct>> getData() {
        return data;
    }

    /**
     * Loads when it first gets an observer; a failed load leaves the data unset and is tried again
     * the next time an observer arrives.
     */
    private static class ProductsLiveData extends LiveData<Collection<IapProduct>> {
        @NonNull
        private final CyrenoApi api;
        private final AtomicBoolean loading = new AtomicBoolean(false);

        ProductsLiveData(@NonNull CyrenoApi api) {
            this.api = api;
        }

        @Override
        protected void onActive() {
            super.onActive();
            // Loaded products are never reloaded. The flag keeps a second activation from starting
            // a parallel request while one is still running.
            if (getValue() == null && loading.compareAndSet(false, true)) {
                api.getIapProducts().whenComplete((products, error) -> {
                    if (error == null && products != null) {
                        // postValue because the future may complete on a background thread.
                        postValue(products);
                    }
                    // Reset after success and failure alike, so a failed load can run again on the
                    // next onActive.
                    loading.set(false);
                });
            }
        }
    }
}
