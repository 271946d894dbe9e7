/*
 * Maps a list position to a string label built from the ScreenState at that position, pairing a
 * fixed prefix per variant with that item's identifying field where one is used.
 */
package app.games.ui

import games.ui.state.ScreenState

class GameLabelProvider(private val items: List<ScreenState>) : (Int) -> String {
    override fun invoke(index: Int): String {
        // index must lie within items; an out-of-range index throws from the list lookup.
        return when (val item = items[index]) {
            is ScreenState.DateSection -> "DateSection${item.text}"
            is ScreenState.HeaderItem -> "Headernull"
            is ScreenState.GameItem -> "Game${item.regionGameId}"
            is ScreenState.NewsBanner -> "NewsBanner"
            ScreenState.EmptyModel -> "PlayTomorrowButton"
            is ScreenState.GameRegionModel -> "GameLeagueModel" + item.gameRegion.id
            is ScreenState.LiveModel -> "LiveModel${item.liveGames}"
            // Loading rows include their position, so several loading placeholders get distinct
            // labels.
            ScreenState.LoadingModel -> "LoadingModel$index"
        }
    }
}
