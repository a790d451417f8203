package de.cyreno.android.common.soccer.detail

import de.cyreno.android.api.models.SoccerGame

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps the [Result] flow of [SoccerGame] values to a flow of the successful, non-null [SoccerGame] values. */
private class SoccerGameDetailViewModelMapNotNullFlow(private val upstream: Flow<Result<SoccerGame?>>) :
    Flow<SoccerGame> {

    /**
     * Each collect starts a new collection of upstream, and every item is filtered through a fresh
     * wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<SoccerGame>) {
        upstream.collect(SoccerGameDetailViewModelMapNotNullCollector(collector))
    }
}
