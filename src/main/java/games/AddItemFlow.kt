/*
 * Fetches the game for key. On success it first appends the game to the background cache list,
 * then emits it to the collector. handleResult receives the result in both cases, after those
 * steps.
 */
package games

import app.challenge3.RegionGame
import app.ui4.ResultUtils
import kotlinx.coroutines.flow.FlowCollector

class AddItemFlow(
    private val repo: GamesRepository,
    private val key: String
) {

    suspend operator fun invoke(collector: FlowCollector<RegionGame>) {
        val result = repo.gamesApiClient.getChannel(key)
        if (result.isSuccess) {
            val ch = result.getOrThrow()
            repo.backgroundCache.update(AppendItemLambda(ch))
            collector.emit(ch)
        }
        ResultUtils.handleResult(result)
    }

    internal class AppendItemLambda(
        private val game: RegionGame
    ) : Function1<List<RegionGame>, List<RegionGame>> {

        /**
         * Returns a new list with the game at the end and leaves the input list as it was. The
         * game is appended even when the list already holds it.
         */
        override fun invoke(list: List<RegionGame>): List<RegionGame> {
            val updated = list.toMutableList()
            updated.add(game)
            return updated
        }
    }
}
