/*
 * A team callback that ignores its argument and does nothing.
 */
package app.scoreboard

import app.challenge3.MatchResult2

internal object EmptyTeamAction : (MatchResult2) -> Unit {
    override fun invoke(team: MatchResult2) {
    }
}
