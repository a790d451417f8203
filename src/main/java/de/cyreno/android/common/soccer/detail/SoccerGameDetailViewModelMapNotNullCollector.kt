package de.cyreno.android.common.soccer.detail

import de.cyreno.android.api.models.SoccerGame

import kotlinx.coroutines.flow.FlowCollector

/** Forwards the [SoccerGame] of a successful [Result], skipping failures and null values. */
internal class SoccerGameDetailViewModelMapNotNullCollector(private val collector: FlowCollector<SoccerGame>) :
    FlowCollector<Result<SoccerGame?>> {

    /**
     * A failed Result and a successful null are treated alike, and both are dropped without
     * reaching the downstream collector.
     */
    override suspend fun emit(value: Result<SoccerGame?>) {
        value.getOrNull()
            ?.let { collector.emit(it) }
    }
}
