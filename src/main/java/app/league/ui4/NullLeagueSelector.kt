/*
 * Returns null for any league; LeagueListBuilder uses it as the content type.
 */
package app.league.ui4

import league.ui.LeagueItemUi

internal object NullLeagueSelector : Function1<LeagueItemUi, Any?> {
    override fun invoke(it: LeagueItemUi): Any? {
        return null
    }
}
