package app.league.divisions

import androidx.compose.ui.graphics.Color
import league.model.LeagueDetailsDivisions
import org.junit.Assert.assertEquals
import org.junit.Test

/** The league banner's "top N %" counts the players of this league and of every league ranked at or above it. */
class LeagueProgressCalculatorTest {
    private fun league(rank: Int, users: Int) = LeagueDetailsDivisions(
        emptyList(), null, null, "L$rank", "id$rank", rank, "", users, "", Color.Black, Color.Black, Color.Black, null,
    )

    @Test
    fun shareOfPlayersAtOrAboveTheLeague() {
        val all = listOf(league(3, 700), league(1, 100), league(2, 200))
        assertEquals(30, LeagueProgressCalculator.calculateLeagueProgress(all[2], all))
        assertEquals(100, LeagueProgressCalculator.calculateLeagueProgress(all[0], all))
        // A share that truncates to 0, and leagues without any player, both report 1.
        val big = listOf(league(1, 1), league(2, 299))
        assertEquals(1, LeagueProgressCalculator.calculateLeagueProgress(big[0], big))
        val empty = listOf(league(1, 0))
        assertEquals(1, LeagueProgressCalculator.calculateLeagueProgress(empty[0], empty))
    }
}
