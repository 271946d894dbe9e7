/*
 * Drives DailyDiamondCalendarManager against a UserSync built by hand on Robolectric shared
 * preferences. Each case sets the user's unlocked-day count and played dates, then reads the
 * seven-day calendar the manager derives from them. One case claims the first available day
 * through saveCalendar and reads the claim back from the stored JSON. The other starts from the
 * placeholder user and marks today available. Both weeks run from the Monday of the current week,
 * so the expected days follow the real date.
 */
package account.sync

import android.content.Context
import api.ErrorEventDispatcher
import api.GraphQlClient
import app.challenge.mapping.ChallengeMapper
import app.game.ExperimentManager
import app.launch.LaunchController
import app.leaderboard4.CompetitionMapper
import app.leaderboard4.LeaderboardArchiveMapper
import app.leaderboard4.LeaderboardUserMapper
import app.ui4.replaceFirstMatch
import app.user.UserInteractor
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoField
import tracking.AmplitudeTracker
import account.sync.DailyDiamondStatus.Available
import account.sync.DailyDiamondStatus.Claimed
import account.sync.DailyDiamondStatus.Lock

/** The weekly diamond calendar: which days are claimed, claimable or locked, a claim being kept, and a bet unlocking today. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyDiamondCalendarTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefs(context, Json)
    /**
     * UserSync is built with its real dependencies so the manager reads the same user that
     * updateUser sets below.
     */
    private val userSync = UserSync(
        prefs,
        UserInteractor(
            GraphQlClient(context, prefs, ErrorEventDispatcher(Json)),
            LeaderboardUserMapper(LeaderboardArchiveMapper(ChallengeMapper()), CompetitionMapper()),
        ),
        ExperimentManager(context),
        LaunchController(prefs, AppLifecycleObserver(), SharedPrefsStore(context, Json, prefs)),
        AmplitudeTracker(context),
    )
    /**
     * Setting DAY_OF_WEEK to 1 moves to the Monday of the current ISO week, so the calendar days
     * are this Monday through Sunday.
     */
    private val monday = LocalDate.now().with(ChronoField.DAY_OF_WEEK, 1L)

    @Test
    fun playedDaysAreClaimedInOrderUpToTheUnlockedCountAndAClaimIsKept() = runBlocking {
        // Two days unlocked, Monday, Tuesday and Thursday played.
        userSync.updateUser { it.copy(weekDiamondDaysUnlocked = 2, dates = listOf(monday, monday.plusDays(1), monday.plusDays(3))) }
        val manager = DailyDiamondCalendarManager(prefs, Json, userSync)

        assertEquals(List(7) { monday.plusDays(it.toLong()) }, manager.calendar.value.map { it.day })
        // Worked case: with 2 days unlocked, the first two played dates, Monday and Tuesday, are
        // claimed. Thursday was played but lies beyond the unlocked count, so it is only
        // available. Wednesday and the unplayed days stay locked.
        assertEquals(listOf(Claimed, Claimed, Lock, Available, Lock, Lock, Lock), manager.calendar.value.map { it.type })

        // replaceFirstMatch turns only the first available day, Thursday, into claimed.
        // saveCalendar both updates the calendar value and writes the preferences.
        manager.saveCalendar(manager.calendar.value.replaceFirstMatch(MarkClaimedMapper, IsAvailablePredicate))
        assertEquals(listOf(Claimed, Claimed, Lock, Claimed, Lock, Lock, Lock), manager.calendar.value.map { it.type })
        // The stored string is read raw and split into its JSON objects. The fourth object is
        // Thursday, which must now carry the claimed status in the same form the storage test
        // checks.
        assertEquals(
            """{"day":"${monday.plusDays(3)}","type":"claimed"}""",
            Regex("""\{[^}]*\}""").findAll(prefs.getString("ZalnoNiaCalendar")!!).elementAt(3).value,
        )
    }

    @Test
    fun aBetPlacedTodayMakesTodayClaimable() = runBlocking {
        // The placeholder user has played no day yet, so the whole week starts locked.
        val manager = DailyDiamondCalendarManager(prefs, Json, userSync)
        // With no played day, the whole week is locked before this call, so today's entry is the
        // only one that can change.
        manager.markTodayAvailable()
        val today = LocalDate.now()
        assertEquals(List(7) { if (monday.plusDays(it.toLong()) == today) Available else Lock }, manager.calendar.value.map { it.type })
    }
}
