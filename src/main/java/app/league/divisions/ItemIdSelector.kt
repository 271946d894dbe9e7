/*
 * Maps a league item to its metadata, which the divisions list uses as its content type.
 */
package app.league.divisions

import league.ui2.LeagueItem

object ItemIdSelector : (LeagueItem) -> Any {
    override fun invoke(item: LeagueItem): Any {
        return item.metadata
    }
}
