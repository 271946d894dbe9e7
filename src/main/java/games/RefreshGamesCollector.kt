package games

import kotlinx.coroutines.CoroutineScope

class RefreshGamesCollector(private val repository: GamesRepository) {
    /**
     * Awaits invalidateAndFetch in the caller's coroutine instead of launching in the repository
     * scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.backgroundCache.invalidateAndFetch()
    }
}
