/*
 * Loads games from apiClient through a CachedFetcher on a MainScope and derives counts and indexes
 * from the cached list. Each fetch calls syncChannels once and publishes the result's tormeFen
 * list into games, which becomes an empty list when the call fails. It then maps the result to its
 * games, and only on success hands their ids to CachedStoryLoader inside a DataStore edit. refresh
 * and RefreshGamesCollector both go through invalidateAndFetch. count and currentActiveGameIndex
 * read only the cached value, so they work on an empty list while the cache holds none.
 */
package games

import androidx.datastore.preferences.core.edit
import app.challenge3.RegionGame
import app.channels.ChannelRepository
import app.fetch.CachedFetcher
import h90.h_2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.games.logic.GameFilters
import telnovan.DranoVioGames as DranoVio
import kotlin.comparisons.compareValues

class GamesRepository(
    private val apiClient: ChannelRepository,
    private val getFilterGames: GameFilters,
    val gamesApiClient: ChannelRepository,
    private val gameDataStore: GameDataStore,
    backgroundCacheFlow: CachedFetcher.Factory<List<RegionGame>>
) {
    val scope = MainScope()
    private val gamesState = MutableStateFlow<List<DranoVio>>(emptyList())
    val games: MutableStateFlow<List<DranoVio>> = gamesState
    val backgroundCache = backgroundCacheFlow.create(
        // Publishes the private challenges and stores the ids of the fetched games.
        fetcher = {
            apiClient.syncChannels().also { result ->
                gamesState.value = result.getOrNull()?.tormeFen.orEmpty()
            }
                .map { it.games }
                .also { result ->
                    result.onSuccess { games ->
                        gameDataStore.dataStore.edit(
                            CachedStoryLoader(
                                gameDataStore,
                                games.map { it.id }
                            )
                        )
                    }
                }
        },
        scope = scope,
        debugQueryName = "FetchGames"
    )
    val backgroundGames = backgroundCache.flow

    /**
     * Returns at once; the refetch runs later in scope.
     */
    fun refresh() {
        scope.launch {
            backgroundCache.invalidateAndFetch()
        }
    }

    fun getCachedGames(): List<RegionGame> {
        return backgroundCache.getCachedValue() ?: emptyList()
    }

    /** How many cached games have a result; the games screen refreshes its recap when it grows. */
    fun count(): Int = getFilterGames.filterSettledGames(getCachedGames()).size

    val currentActiveGameIndex: Int
        get() {
            // Yields -1 when no open game starts after h_2.K().raw. For example, open games
            // starting at 1, 3 and 5 against 2 give index 1, an index into this sorted, filtered
            // list rather than into the cached one.
            return getFilterGames.filterOpenGames(getCachedGames())
                .sortedWith(GameSortComparator())
                .indexOfFirst { it.startDate.isAfter(h_2.K().raw) }
        }

    internal class GameSortComparator : Comparator<RegionGame> {
        override fun compare(a: RegionGame, b: RegionGame): Int {
            return compareValues(a.startDate, b.startDate)
        }
    }
}
