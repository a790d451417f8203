/*
 * LiveData singleton holding the quality settings list. It is loaded lazily whenever it becomes
 * active and holds no list or an empty one.
 */
package de.cyreno.android.common.livetv.data;

import androidx.lifecycle.LiveData;

import de.cyreno.android.api.models.QualitySetting;
import de.cyreno.android.common.api.connector.CFApi;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.util.List;

@EBean(scope = EBean.Scope.Singleton)
public class LiveTvQualitySettings extends LiveData<List<QualitySetting>> {
    @Bean
    CFApi api;

    @Override
    protected void onActive() {
        super.onActive();
        // The check runs on every activation, so it keeps refetching until a non-empty list has
        // arrived.
        if (this.getValue() == null || this.getValue().isEmpty()) {
            // postValue is used because the future's callback may run off the main thread.
            this.api.methods().getLiveTvQualitySettings().thenAccept(this::postValue);
        }
    }
}
