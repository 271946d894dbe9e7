/*
 * Maps a league item to its item id, which the divisions list uses as its row key.
 */
package app.league.divisions

import league.ui2.LeagueItem

object ItemValueSelector : (LeagueItem) -> Any {
    override fun invoke(item: LeagueItem): Any {
        return item.itemId
    }
}
