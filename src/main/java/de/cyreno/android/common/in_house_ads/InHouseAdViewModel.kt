/*
 * Merges the registered ad sources into one LiveData holding the highest-priority ad. Each factory
 * is called once, when the view model is built, so later registrations don't reach this instance.
 */
package de.cyreno.android.common.in_house_ads

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class InHouseAdViewModel constructor(application: Application) : AndroidViewModel(application) {

    val data: LiveData<out InHouseAd?>

    init {
        val mediator = MediatorLiveData<InHouseAd?>()
        val sources = InHouseAdRegister.register.map { it(getApplication<Application>()) }
        sources.forEach { source ->
            mediator.addSource(source) {
                // get the highest priority
                mediator.postValue(reduce(it, source, sources))
            }
        }
        data = mediator
    }

    /**
     * The emitting source's fresh value replaces its stored one. Example: others hold priorities 2
     * and 5, and the new value is null, so the result is the priority-5 ad.
     */
    private fun reduce(sourceValue: InHouseAd?, source: LiveData<out InHouseAd>,allSources: Collection<LiveData<out InHouseAd>>): InHouseAd? = allSources
        .asSequence()
        .filter { it != source }
        .map { it.value }
        .plus(sourceValue)
        .filterNotNull()
        .maxByOrNull { it.priority }

}
