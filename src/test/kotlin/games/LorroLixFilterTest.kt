/*
 * A real UserSync over SharedPrefs backs both filters under test. game() builds a Lyon–Nice soccer
 * game on a fixed date at a given hour, with an optional result, a stake and a day field. The
 * first test checks which games count as unseen before and after LAST_GAME_SEEN is written. The
 * second sets the user's timezone and keeps the games whose day is the week end.
 */
package games

import account.sync.SharedPrefsStore
import account.sync.UserSync
import api.ErrorEventDispatcher
import api.GraphQlClient
import app.challenge.mapping.ChallengeMapper
import app.challenge3.GameStatus
import app.challenge3.RegionGame
import app.challenge3.RegionGameBet
import app.challenge3.RegionGameEvent
import app.challenge3.RegionGameTeam
import app.debug.DebugFlags
import app.debug3.DebugLeaguePrefs
import app.debug3.DebugSharedPrefs
import app.games.logic.GameFilters
import app.game.ExperimentManager
import app.launch.LaunchController
import app.leaderboard4.CompetitionMapper
import app.leaderboard4.LeaderboardArchiveMapper
import app.leaderboard4.LeaderboardUserMapper
import app.sport.mapping.Sport
import app.user.UserInteractor
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import com.selmenix.data.managers.SharedPrefs
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import tracking.AmplitudeTracker

/** The recap shows the games the user has not seen yet: settled, staked, and after the last one seen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LorroLixFilterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefs(app, Json)
    private val sync = UserSync(
        prefs, UserInteractor(GraphQlClient(app, prefs, ErrorEventDispatcher(Json)), LeaderboardUserMapper(LeaderboardArchiveMapper(ChallengeMapper()), CompetitionMapper())),
        ExperimentManager(app), LaunchController(prefs, AppLifecycleObserver(), SharedPrefsStore(app, Json, prefs)), AmplitudeTracker(app),
    )

    /**
     * The id doubles as the team's name.
     */
    private fun team(id: String) = RegionGameTeam(id, null, id, null, null, null, "")
    /**
     * start fills both time slots of the game, while day goes in a separate slot and defaults to
     * the same date.
     */
    private fun game(id: String, hour: Int, result: GameStatus?, stake: Long, day: LocalDate = LocalDate.of(2026, 12, 14)) = LocalDateTime.of(2026, 12, 14, hour, 0).let { start ->
        RegionGame(
            id, start, start, day, result, null, null, 2.0, 3.0, null, null, false, null, null,
            null, null, null, null, false, null, Sport.Soccer, null, team("lyon"), team("nice"),
            RegionGameBet(2.0, 2.0, stake, 0, 10, 0, 0, null, GameStatus.Home, null, emptyList()),
            RegionGameEvent("e1", "Ligue 1", ""), 0, null, null, emptyList(), null, false, null,
        )
    }

    @Test
    fun unseenGamesAreTheSettledStakedOnesAfterTheLastSeen() {
        val filter = LorroLixFilter(prefs, sync, DebugFlags(DebugLeaguePrefs(DebugSharedPrefs(app)), sync))
        val games = listOf(
            game("seen", 18, GameStatus.Home, 100), game("won", 20, GameStatus.Home, 100),
            game("open", 21, null, 100), game("nostake", 22, GameStatus.Away, 0), game("cancelled", 23, GameStatus.Cancel, 100),
        )

        // Of the five games, "open" has no result, "nostake" has stake 0 and "cancelled" is
        // GameStatus.Cancel, so only the settled, staked "seen" and "won" remain. "seen" still
        // counts because nothing has been marked yet.
        assertEquals(listOf("seen", "won"), filter.getUnseenActiveGames(games).map { it.id })
        // commit() writes synchronously, so the next call already reads the stored id.
        prefs.prefs.edit().putString("LAST_GAME_SEEN", "seen").commit()
        // Once "seen" (18h) is stored as last seen, only "won" (20h) comes after it.
        assertEquals(listOf("won"), filter.getUnseenActiveGames(games).map { it.id })
    }

    @Test
    fun theUsersDayKeepsOnlyItsOwnGames() {
        // Gives the user's league a timezone before the week end is asked for.
        sync.userState.value = sync.getUser().let { it.copy(league = it.league.copy(validTimezone = "Europe/Paris")) }
        val day = sync.getWeekEnd()
        // All starts share the fixed date, and only the day field differs: "next" is the day after
        // the week end, the others fall on it.
        val games = listOf(game("next", 20, null, 0, day.plusDays(1)), game("second", 21, null, 0, day), game("first", 18, null, 0, day))

        // The kept games stay in input order ("second" before "first", though it starts later), so
        // the filter does not sort them.
        assertEquals(listOf("second", "first"), GameFilters(sync).filterByCurrentUser(games).map { it.id })
    }
}
