package app.league.divisions

import androidx.compose.ui.graphics.Color
import app.competition.models.UserCompetitionDivision
import app.competition.models.UserCompetitionDivisionLogos
import app.competition.models.UserCompetitionLeague
import app.competition.models.UserPeriodCompetitionLeague
import app.gift.model.GiftItem
import app.gift.model.GiftLock
import app.subscription.model.Period
import com.selmenix.social.App
import league.model.CompetitionDivision
import league.model.LeagueDetailsDivisions
import league.model.PeriodDivision
import league.ui2.ClaimStatus
import league.ui2.LeagueItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The divisions page's rows: the user's division, its progress between the thresholds, the claim states and the footer. */
@RunWith(RobolectricTestRunner::class)
class FooterRowMapperTest {
    @After
    fun stop() = stopKoin()

    private fun division(id: String, points: Int, reached: Boolean, gifts: Int) = PeriodDivision(
        CompetitionDivision(id, "Division $id"), emptyList(), emptyList(), points,
        List(gifts) { GiftLock(1, "key", GiftItem.Coins(10)) }, emptyList(), reached, 5,
    )

    private val silver = LeagueDetailsDivisions(
        // Divisions come best first: D2 starts at 120 points, D1 at 20.
        listOf(division("D2", 120, false, 0), division("D1", 20, true, 1)),
        "Gold", null, "Silver", "L1", 2, "", 100, "", Color.White, Color.Gray, Color.Black, null,
    )

    @Test
    fun theUsersDivisionShowsItsProgressAndReachedRewardsAreClaimable() {
        val app = RuntimeEnvironment.getApplication() as App
        val base = app.component.userManagerProvider.get().getUser()
        val user = base.copy(
            periodCompetitionLeague = UserPeriodCompetitionLeague(
                50, 80, UserCompetitionDivision("D1", "Division D1", UserCompetitionDivisionLogos(), "d1", 0),
                UserCompetitionLeague("L1", "Silver", "", "silver", 2, Color.White, null, null), Period(), 100, null, null, false,
            )
        )
        val rows = FooterRowMapper(listOf(silver), RankingViewFactory(app), user, null)(true, silver, 0)
        val (top, mine) = rows.filterIsInstance<LeagueItem.DivisionItem>()
        assertEquals(listOf(false, true), listOf(top.isHighlighted, mine.isHighlighted))
        // 50 points between 20 (D1) and 120 (D2): 30 %; the best score, 80, draws the second bar at 60 %.
        assertEquals(0.3f, mine.progress.progress, 0.001f)
        assertEquals(0.6f, mine.progress.bestProgress, 0.001f)
        // Reached with a gift left: claimable; not reached: nothing to claim.
        assertEquals(ClaimStatus.Claimable, mine.stepState?.uiType)
        assertEquals(ClaimStatus.Default, top.stepState?.uiType)
        // The league's footer closes its rows.
        assertEquals("footer_L1", rows.last().itemId)
    }
}
