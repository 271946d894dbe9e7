/*
 * Suspend function that invalidates the repository's background game cache and fetches it again.
 */
package games

import kotlinx.coroutines.CoroutineScope

class RefreshGamesCollector(private val repository: GamesRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.backgroundCache.invalidateAndFetch()
    }
}
