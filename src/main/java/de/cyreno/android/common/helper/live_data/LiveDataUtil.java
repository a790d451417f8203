/*
 * Maps a LiveData through a function, like a plain map, but only sets the result when it differs
 * by equals from the value the mediator already holds.
 */
package de.cyreno.android.common.helper.live_data;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java8.util.Objects;

public class LiveDataUtil {

    @MainThread
    public static <X, Y> LiveData<Y> mapEquals(@NonNull LiveData<X> source, @NonNull Function<X, Y> mapFunction) {
        MediatorLiveData<Y> mediatorLiveData = new MediatorLiveData<>();
        // Because the mediator starts with a null value, a mapped result of null is never set,
        // since Objects.equals(null, null) is true. Observers see nothing until the function first
        // returns a non-null value.
        mediatorLiveData.addSource(source, input -> {
            Y newValue = mapFunction.apply(input);
            if (!Objects.equals(mediatorLiveData.getValue(), newValue)) {
                mediatorLiveData.setValue(newValue);
            }
        });
        return mediatorLiveData;
    }

}
