/*
 * Maps a league to its leagueId, which serves as the lazy-list item key.
 */
package app.league.ui4

import league.ui.LeagueItemUi

internal object LeagueNameGetter : Function1<LeagueItemUi, String> {
    override fun invoke(it: LeagueItemUi): String {
        return it.metadata.leagueId
    }
}
