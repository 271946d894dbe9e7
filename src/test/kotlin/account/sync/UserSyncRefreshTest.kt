/*
 * Runs UserSync.refreshUser against a local GameServer through the real GraphQL client, interactor
 * and mappers, then reads back the user that UserSync holds. The server address is passed through
 * a system property. That property is set before the client is built, and the finally block clears
 * it and stops the server. A server with data gives a full user, while one over an empty data
 * folder leaves the placeholder.
 */
package account.sync

import api.ErrorEventDispatcher
import api.GraphQlClient
import app.challenge.mapping.ChallengeMapper
import app.game.ExperimentManager
import app.launch.LaunchController
import app.leaderboard4.CompetitionMapper
import app.leaderboard4.LeaderboardArchiveMapper
import app.leaderboard4.LeaderboardUserMapper
import app.user.UserInteractor
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.GameServer
import tracking.AmplitudeTracker

/** The user that the start waits on: the user-me answer, through the real operation and adapters, becomes UserSync's user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserSyncRefreshTest {
    /**
     * A fresh, empty folder for each test, used as the data root of the failing server.
     */
    @get:Rule
    val emptyData = TemporaryFolder()

    private fun refreshedUser(server: GameServer): app.competition.models.UserModel {
        // start returns the server's address. The property holding it is set before any client
        // object below is built, and cleared in finally so later tests do not find it.
        System.setProperty(GameServer.URL_PROPERTY, server.start())
        try {
            val app = RuntimeEnvironment.getApplication()
            val prefs = SharedPrefs(app, Json)
            val client = GraphQlClient(app, prefs, ErrorEventDispatcher(Json))
            val api = UserInteractor(client, LeaderboardUserMapper(LeaderboardArchiveMapper(ChallengeMapper()), CompetitionMapper()))
            val auth = LaunchController(prefs, AppLifecycleObserver(), SharedPrefsStore(app, Json, prefs))
            val sync = UserSync(prefs, api, ExperimentManager(app), auth, AmplitudeTracker(app))
            // runBlocking waits for the refresh to finish, so getUser afterwards shows either the
            // server's user or, after a failure, the unchanged placeholder.
            runBlocking { sync.refreshUser() }
            return sync.getUser()
        } finally {
            server.shutdown()
            System.clearProperty(GameServer.URL_PROPERTY)
        }
    }

    @Test
    fun theServersUserReplacesThePlaceholder() {
        val user = refreshedUser(GameServer())
        assertEquals("u-0001", user.publicId)
        assertEquals("Player", user.name)
        assertEquals(1000L, user.bankroll)
        assertEquals(20, user.diamonds)
        // Nested league and flag fields are checked as well, so the mapping is proven beyond the
        // top-level fields of the answer.
        assertEquals("Europe/Paris", user.league.validTimezone)
        assertEquals(true, user.flags.isUsingNewCoreMechanics)
    }

    @Test
    fun aFailedRefreshKeepsThePlaceholder() {
        // No data files: the server answers every operation with errors.
        val user = refreshedUser(GameServer(emptyData.root))
        // The placeholder user has an empty public id, so an empty id shows the refresh changed
        // nothing.
        assertEquals("", user.publicId)
    }
}
