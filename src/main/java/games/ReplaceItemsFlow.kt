/*
 * Rewrites the background cache list so that each game whose id equals key is replaced by what
 * withBet returns for the replacement bet.
 */
package games

import app.challenge3.RegionGame
import app.challenge3.RegionGameBet
import kotlinx.coroutines.CoroutineScope

class ReplaceItemsFlow(
    private val repo: GamesRepository,
    private val key: String,
    private val replacement: RegionGameBet
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        repo.backgroundCache.update(ReplaceItemsLambda(key, replacement))
    }

    internal class ReplaceItemsLambda(
        private val key: String,
        private val replacement: RegionGameBet
    ) : Function1<List<RegionGame>, List<RegionGame>> {

        /**
         * Keeps order and size. When no id matches, the result has the same elements as the input,
         * and when several match, each one is replaced.
         */
        override fun invoke(list: List<RegionGame>): List<RegionGame> {
            val updated = ArrayList<RegionGame>(list.size)
            for (game in list) {
                val copy = if (game.id == key) game.withBet(replacement) else game
                updated.add(copy)
            }
            return updated
        }
    }
}
