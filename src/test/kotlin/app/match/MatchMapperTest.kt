/*
 * Builds one RegionGame by hand, as the games query returns it, and checks what toRegionGame makes
 * of it: start date, result, live state and period, the user's bet with its bonuses, whether the
 * game's event appears in a DranoVioGames list, and the last thread post. game() takes the bet and
 * both statuses as parameters so the second test can swap in UNKNOWN__ values while the rest stays
 * equal.
 */
package app.match

import app.boost.BonusLevel
import app.boost.Boost
import app.challenge3.GamePeriod
import app.challenge3.GameState
import app.graphql2.GameTeamFragment
import app.graphql2.RegionGame
import app.graphql2.RegionGameBet
import app.graphql2.RegionGameLiveInfosFrag
import app.graphql2.UserBonusFrag
import app.inputs.BetType
import app.inputs.BlockerLevel
import app.inputs.BoostLevel
import app.inputs.FeedCategory
import app.inputs.GameResult
import app.inputs.GameStatus
import app.inputs.GameplayStatus
import app.inputs.KindEnum
import h90.h_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import telnovan.DranoVioGames

/** A game of the games query as ChannelRepository hands it to the app's game model. */
class MatchMapperTest {
    /**
     * Wrapped in h_2 for the game and expected back unchanged as mapped.startDate.
     */
    private val start = LocalDateTime.of(2026, 12, 14, 20, 0)
    /**
     * Used for both sides; the away team is a copy with id t2.
     */
    private val team = GameTeamFragment("Lyon", null, null, "t1", null, "#ff0000", null)
    /**
     * bonus(true) carries both a boost and a blocker fragment, bonus(false) only the boost with
     * the blocker left null.
     */
    private fun bonus(blocker: Boolean) = RegionGameBet.Bonuse("Bonus", UserBonusFrag("Bonus",
        UserBonusFrag.OnBonusBoost("b", BoostLevel.large, 10.0),
        if (blocker) UserBonusFrag.OnBonusBlocker("k", BlockerLevel.medium, 5) else null))
    /**
     * 180 is the value expected back as potentialProfit; the bet lists the blocker bonus first,
     * then the plain boost.
     */
    private fun bet(value: BetType) = RegionGame.Bet("UserBet", RegionGameBet(1.5, 1.8, 100, null, 180, value, true, null,
        listOf(bonus(blocker = true), bonus(blocker = false)), 12, 4, null))
    private fun game(bet: RegionGame.Bet?, status: GameStatus, period: GameplayStatus) = RegionGame(
        "g1", h_2(start), LocalDate.of(2026, 12, 14), GameResult.Home, "1-0", null,
        RegionGame.LiveInfos("Live", RegionGameLiveInfosFrag(true, status, period, 754, 90, 2, 2, null)),
        2.0, 3.5, "1-0", null, true, 50, 1, 0, "1/1", "5/2", null, null, null, "live-g1", true, null,
        RegionGame.HomeTeam("GameTeam", team), RegionGame.AwayTeam("GameTeam", team.copy(id = "t2")),
        RegionGame.Event("e1", "Ligue 1", null), RegionGame.Game(null, true), KindEnum.SOCCER, false, null, null, null,
        bet, null, null, null, null,
        listOf(RegionGame.LastThreadPost(RegionGame.Author("FeedUser", null, RegionGame.OnFeedUser(RegionGame.User("ana"))),
            RegionGame.Content("Goal!", FeedCategory.GAME_EVENT))),
        RegionGame.ThreadCount(3, 1),
    )

    @Test
    fun aLiveGameWithABetAndAThread() {
        // The DranoVioGames entry lists "e1", the game's event id, so hasTormeFen comes out true;
        // the second test lists "other" and gets false.
        val mapped = toRegionGame(game(bet(BetType.home), GameStatus.LIVE, GameplayStatus.HALFTIME),
            listOf(DranoVioGames("c1", listOf("e1"), null, null)))
        assertEquals(start, mapped.startDate)
        assertEquals(GameResult.Home, mapped.result)
        assertEquals(GameState.Live, mapped.liveInfos!!.gameStatus)
        assertEquals(GamePeriod.Halftime, mapped.liveInfos!!.gameplayStatus)
        // an entry with both fragments counts as a blocker, the other as a boost
        assertEquals(listOf(Boost.Blocker(1, BonusLevel.Medium, 5), Boost.Weltavik(1, BonusLevel.Large)), mapped.bet!!.usedBonuses)
        assertEquals(180L, mapped.bet!!.potentialProfit)
        assertTrue(mapped.hasTormeFen)
        // The author is the user name under OnFeedUser, and postCount 3 is ThreadCount's first
        // value.
        assertEquals("ana", mapped.lastPost!!.author)
        assertEquals(3, mapped.lastPost!!.postCount)
    }

    @Test
    fun anUnknownChoiceDropsTheBetAndUnknownStatusesStayUnknown() {
        // An UNKNOWN__ bet choice drops the whole bet, while the unknown statuses still map to the
        // app's own unknown values.
        val mapped = toRegionGame(game(bet(BetType.UNKNOWN__), GameStatus.UNKNOWN__, GameplayStatus.UNKNOWN__),
            listOf(DranoVioGames("c1", listOf("other"), null, null)))
        assertNull(mapped.bet)
        assertEquals(GameState.Unknown, mapped.liveInfos!!.gameStatus)
        assertEquals(GamePeriod.Unkown, mapped.liveInfos!!.gameplayStatus)
        assertFalse(mapped.hasTormeFen)
    }
}
