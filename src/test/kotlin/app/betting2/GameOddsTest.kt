package app.betting2

import android.content.ContextWrapper
import app.betting.ui.TeamEditableState
import app.bonus2.Measurement
import app.boost.BonusLevel
import app.boost.Boost
import app.cards2.CardInfo
import app.cards2.CardTeamInfo
import app.challenge3.GameStatus
import app.challenge3.MatchResult2
import app.challenge3.RegionGame
import app.challenge3.RegionGameBet
import app.challenge3.RegionGameEvent
import app.challenge3.RegionGameTeam
import app.challenge3.UserBet
import app.competition.models.UserModel
import app.model.card.CardItem
import app.sport.mapping.Sport
import odds.OddFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/** What a bet on a game is worth: the stake keyboard's potential win, the league points, and each team's state. */
class GameOddsTest {
    private val start = LocalDateTime.of(2026, 12, 14, 20, 0)
    private val boosts = listOf(
        Measurement.DoubleMeasurement("s", BonusLevel.Small, 1, null, 0.1),
        Measurement.DoubleMeasurement("m", BonusLevel.Medium, 2, null, 0.2),
    )
    private fun team(id: String) = RegionGameTeam(id, null, "FC $id", null, null, null, "")
    private fun game(homeOdd: Double = 2.0, result: GameStatus? = null, bet: RegionGameBet? = null) = RegionGame(
        "g1", start, start, LocalDate.of(2026, 12, 14), result, null, null, homeOdd, 3.0, null, null, false, null, null,
        null, null, null, null, false, null, Sport.Soccer, null, team("lyon"), team("nice"), bet,
        RegionGameEvent("e1", "Ligue 1", ""), 0, null, null, emptyList(), null, false, null,
    )
    private fun placed(value: GameStatus, stake: Long, boost: BonusLevel?) =
        RegionGameBet(2.0, 2.0, stake, 0, null, 0, 0, null, value, null, listOfNotNull(boost?.let { Boost.Weltavik(1, it) }))
    private val eventCard = CardItem.Epic(CardInfo(), "1", 0.5f, 1, "e1", "", null, null)

    @Test
    fun potentialWinTakesTheUsedBoostAndTheEventCard() {
        val user = UserModel(newCards = listOf(eventCard))
        // (1 + 0.5) x (1.2 x 2.0) = 3.6 on a stake of 100
        assertEquals(GameCoeffAndProfit(3.6, 360), CoefCalculator.calculateCoefForLeague(
            game(), UserBet("g1", GameStatus.Home, 100, BonusLevel.Medium, null), user, boosts))
        // the user's card of the picked team (found by the team's id) adds its bonus: (0.5 + 1.2) x 2.4 = 4.08
        val withTeamCard = UserModel(newCards = listOf(eventCard, CardItem.Team(CardInfo(team = CardTeamInfo("lyon")), bonus = 0.2f)))
        assertEquals(GameCoeffAndProfit(4.08, 408), CoefCalculator.calculateCoefForLeague(
            game(), UserBet("g1", GameStatus.Home, 100, BonusLevel.Medium, null), withTeamCard, boosts))
        // no boost used: the Small tier is not applied
        assertEquals(GameCoeffAndProfit(2.0, 200), CoefCalculator.calculateCoefForLeague(
            game(), UserBet("g1", GameStatus.Home, 100, null, null), UserModel(), boosts))
        // the placed bet wins over the typed one: away at 3.0 with a small boost, stake 50
        assertEquals(GameCoeffAndProfit(3.3, 165), CoefCalculator.calculateCoefForLeague(
            game(bet = placed(GameStatus.Away, 50, BonusLevel.Small)), UserBet("g1", GameStatus.Home, 100, null, null), UserModel(), boosts))
        // a draw on a game without draw odds is worth nothing
        assertEquals(GameCoeffAndProfit(0.0, 0), CoefCalculator.calculateCoefForLeague(
            game(), UserBet("g1", GameStatus.Draw, 100, null, null), UserModel(), boosts))
    }

    @Test
    fun leaguePointsRiseWithTheBoostedOdd() {
        // odds 1.8 with a 0.1 boost give 1.98: 200 x (1 - 1/1.98) = 99
        assertEquals(99, LeagueScoreCalculator.computeLeagueScore(
            game(homeOdd = 1.8), UserBet("g1", GameStatus.Home, 10, BonusLevel.Small, null), UserModel(), boosts))
        assertEquals(0, LeagueScoreCalculator.computeLeagueScore(game(), null, UserModel(), boosts))
        assertEquals(-1, LeagueScoreCalculator.computeLeagueScore(
            game(homeOdd = 0.0), UserBet("g1", GameStatus.Home, 10, null, null), UserModel(), boosts))
    }

    @Test
    fun eachTeamShowsTheStateOfTheBetOnIt() {
        val resolver = GameStateResolver()
        fun state(game: RegionGame, side: MatchResult2, userBet: UserBet? = null) = resolver.resolveGameState(userBet, game, side, true)
        assertEquals(TeamEditableState.EditableUnselected, state(game(), MatchResult2.Home))
        assertEquals(TeamEditableState.Selected, state(game(), MatchResult2.Home, UserBet("g1", GameStatus.Home, 10, null, null)))
        val onHome = placed(GameStatus.Home, 10, null)
        assertEquals(TeamEditableState.Won, state(game(result = GameStatus.Home, bet = onHome), MatchResult2.Home))
        assertEquals(TeamEditableState.Default, state(game(result = GameStatus.Home, bet = onHome), MatchResult2.Away))
        assertEquals(TeamEditableState.Loose, state(game(result = GameStatus.Away, bet = onHome), MatchResult2.Home))
        assertEquals(TeamEditableState.Cancel, state(game(result = GameStatus.Cancel, bet = onHome), MatchResult2.Home))
        // A tile of a game that takes a pick is open; one of a game that no longer does is not.
        val tiles = GetGameTeamUiState(ContextWrapper(null), resolver)
        assertEquals(TeamEditableState.EditableUnselected, tiles.createTeamUiState(game(), UserModel(), null, MatchResult2.Home, OddFormat.Default, true).teamUiType)
        assertEquals(TeamEditableState.Default, tiles.createTeamUiState(game(), UserModel(), null, MatchResult2.Home, OddFormat.Default, false).teamUiType)
    }
}
