/*
 * Exposes the home squad list as a flow. The list comes from a cached fetcher built by the
 * injected factory and run in GlobalScope. SquadListFlow wraps that flow and hands each emitted
 * list, unchanged, to whoever collects it.
 */
package app.challenges.dot

import api.GraphQlClient
import app.fetch.CachedFetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lastmessage.ChallengeItem
import kotlinx.coroutines.GlobalScope

class SquadFeed(
    remoteRepository: GraphQlClient,
    squadBackgroundCacheFlow: CachedFetcher.Factory<List<ChallengeItem>>,
) {

    val squads =
        SquadListFlow(
            squadBackgroundCacheFlow.create(
                // Nothing is fetched remotely; the result is always an empty list.
                fetcher = { Result.success(listOf()) },
                scope = GlobalScope,
                debugQueryName = "FetchHomeSquads",
            ).flow,
        )

    class SquadListFlow(
        private val flow: Flow<List<ChallengeItem>>,
    ) : Flow<List<ChallengeItem>> {
        // Passes each list straight through to the downstream collector, with no filtering or
        // mapping.
        class SquadListCollector(private val collector: FlowCollector<List<ChallengeItem>>) : FlowCollector<List<ChallengeItem>> {
            override suspend fun emit(value: List<ChallengeItem>) {
                collector.emit(value)
            }
        }

        // Each collect call subscribes to the wrapped cache flow anew.
        override suspend fun collect(collector: FlowCollector<List<ChallengeItem>>) {
            flow.collect(SquadListCollector(collector))
        }
    }
}
