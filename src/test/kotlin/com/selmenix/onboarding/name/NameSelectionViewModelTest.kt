/*
 * Builds the name-selection view model by hand from its collaborators, all sharing one GraphQL
 * client and one SharedPrefs, pointed at a fresh MockWebServer on each withModel call. The server
 * address is set as a system property before the client is built and cleared afterwards, so no
 * test is left pointing at a closed server. The default dispatcher reads from a new, empty
 * temporary folder, and the first test expects that to end in the common error; the second test
 * answers every request with a blacklisted-name error instead.
 */
package com.selmenix.onboarding.name

import account.sync.AppsFlyerTracker
import account.sync.SharedPrefsStore
import account.sync.UserSync
import api.ErrorEventDispatcher
import api.GraphQlClient
import app.challenge.mapping.ChallengeMapper
import app.data.PreferencesStore
import app.deeplink2.DeeplinkManager
import app.deeplink2.EventDeeplinkProvider
import app.game.ExperimentManager
import app.launch.LaunchController
import app.leaderboard4.CompetitionMapper
import app.leaderboard4.LeaderboardArchiveMapper
import app.leaderboard4.LeaderboardUserMapper
import app.squad2.SquadRepository
import app.squad3.SquadMapper
import app.squad3.SquadModelHolder
import app.squad3.SquadModelWrapper
import app.squad3.UserMapper
import app.squads.SquadsRepository
import app.user.UserInteractor
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import onboarding.InboxManager
import onboarding.nameselection.NameSelectionUi
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.GameServer
import server.GraphQlDispatcher
import squad2.SquadJoinService
import tracking.AmplitudeTracker

/** The onboarding name step registers the player under the typed name; a refused registration shows the error and keeps no token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NameSelectionViewModelTest {
    /**
     * JUnit creates the folder before each test and deletes it afterwards.
     */
    @get:Rule
    val data = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One prefs instance is shared by the client, the launch controller and the token check in the
     * first test, so the assertion reads the same store the registration path uses.
     */
    private val prefs = SharedPrefs(app, Json)

    private fun <T> withModel(answers: Dispatcher = GraphQlDispatcher(data.root), block: suspend (NameSelectionViewModel) -> T): T {
        val server = MockWebServer().apply { dispatcher = answers }
        // Set before any client is built inside the try block, so the client is given this
        // server's address.
        System.setProperty(GameServer.URL_PROPERTY, server.url("/api/graphql").toString())
        try {
            val client = GraphQlClient(app, prefs, ErrorEventDispatcher(Json))
            val auth = LaunchController(prefs, AppLifecycleObserver(), SharedPrefsStore(app, Json, prefs))
            val api = UserInteractor(client, LeaderboardUserMapper(LeaderboardArchiveMapper(ChallengeMapper()), CompetitionMapper()))
            val sync = UserSync(prefs, api, ExperimentManager(app), auth, AmplitudeTracker(app))
            val squads = SquadsRepository(client, sync)
            val mapper = SquadMapper(UserMapper())
            val join = SquadJoinService(SquadRepository(client, mapper, SquadModelHolder(mapper), SquadModelWrapper(mapper), UserMapper()), squads, sync, AppsFlyerTracker(app))
            val model = NameSelectionViewModel(app, client, DeeplinkManager(arrayOf(EventDeeplinkProvider()), AppLifecycleObserver()),
                InboxManager().apply { userName = "Ana" }, sync, auth, join, PreferencesStore(app, Json))
            // The block runs under runBlocking with a 10 s timeout, so a state that never arrives
            // fails the test with a timeout instead of hanging it.
            return runBlocking { withTimeout(10_000) { block(model) } }
        } finally {
            // In finally, so on success, failure or timeout the server is shut down and the
            // property cleared for the next test.
            server.shutdown()
            System.clearProperty(GameServer.URL_PROPERTY)
        }
    }

    @Test
    fun aRefusedRegistrationShowsTheErrorAndStops() {
        val state = withModel { model ->
            model.saveNameAndContinue()
            // first suspends until a state with an error message is emitted, skipping any earlier
            // state.
            model.uiStateFlow.first { it.errorMessage != null }
        }
        // Compares the whole state: the loading flag false and the common error text.
        assertEquals(NameSelectionUi(false, app.getString(com.selmenix.social.R.string.common_error_message)), state)
        // An empty token shows the refused registration stored nothing.
        assertEquals("", prefs.getUserToken())
    }

    @Test
    fun aBlacklistedNameShowsTheNameNotAllowedMessage() {
        val blacklisted = object : Dispatcher() {
            // Every request, whatever its operation, gets this error body with
            // USER_NAME_BLACKLISTED as its code.
            override fun dispatch(request: RecordedRequest) = MockResponse().setHeader("Content-Type", "application/json")
                .setBody("""{"errors":[{"message":"m","extensions":{"code":"USER_NAME_BLACKLISTED"}}],"data":null}""")
        }
        val state = withModel(blacklisted) { model ->
            model.saveNameAndContinue()
            model.uiStateFlow.first { it.errorMessage != null }
        }
        assertEquals(app.getString(com.selmenix.squad.R.string.settings_name_format_error_message), state.errorMessage)
    }
}
