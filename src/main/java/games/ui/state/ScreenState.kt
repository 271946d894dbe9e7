/*
 * A sealed set of game list rows, so a when over ScreenState is exhaustive; the data objects are
 * rows with no content of their own.
 */
package games.ui.state

import app.challenge3.RegionGame
import odds.OddFormat

/** One row of a game list. */
sealed class ScreenState {
    data class DateSection(val text: String) : ScreenState()

    data object HeaderItem : ScreenState()

    data class GameItem(val regionGameId: String) : ScreenState()

    data class NewsBanner(val state: NewsBannerUiState) : ScreenState()

    data object EmptyModel : ScreenState()

    /**
     * Unlike GameItem, which holds only an id, this row carries the whole RegionGame, its badge
     * strings and the odds format.
     */
    data class GameRegionModel(
        val gameRegion: RegionGame,
        val leaderboardBadges: List<String>,
        val oddFormat: OddFormat,
    ) : ScreenState()

    data class LiveModel(val liveGames: List<String>) : ScreenState()

    data object LoadingModel : ScreenState()
}
