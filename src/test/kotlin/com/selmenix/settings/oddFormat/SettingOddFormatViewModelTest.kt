/*
 * Wires SettingOddFormatViewModel by hand to a SharedPrefsStore and a UserSync, both built on one
 * SharedPrefs with the user token set, and runs a GameServer in a temporary folder. The test
 * stores Fractional before the model exists and waits for the UI state to show it. It then picks
 * American, waits for that state and checks that the prefs now hold American. The server's URL
 * goes into a system property for the test's length, and the finally block shuts the server and
 * clears the property even on failure.
 */
package com.selmenix.settings.oddFormat

import account.sync.SharedPrefsStore
import account.sync.UserSync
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import odds.OddFormat
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.GameServer
import tracking.AmplitudeTracker
import start.USER_TOKEN

/** The odds-format setting shows the format in use and switches the app to the one picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingOddFormatViewModelTest {
    /**
     * A fresh folder for each test, which JUnit deletes afterwards; it is the server's data root.
     */
    @get:Rule
    val data = TemporaryFolder()

    /** Fails with a timeout unless the screen comes to show [format]. */
    private fun awaitShown(model: SettingOddFormatViewModel, format: OddFormat) {
        // Runs the main-thread work already posted before the flow is read.
        ShadowLooper.idleMainLooper()
        // first suspends until a state carries the format; after 5000 ms withTimeout throws and
        // fails the test.
        runBlocking { withTimeout(5000) { model.uiStateFlow.first { it.selectedOddFormat == format } } }
    }

    @Test
    fun thePickedFormatIsShownAndKept() {
        val server = GameServer(data.root)
        // start() returns the server's URL, published under the property for the code that reads
        // it.
        System.setProperty(GameServer.URL_PROPERTY, server.start())
        try {
            val app = RuntimeEnvironment.getApplication()
            // The token is set before the store, client and sync are built from these prefs.
            val prefs = SharedPrefs(app, Json).apply { setUserToken(USER_TOKEN) }
            val store = SharedPrefsStore(app, Json, prefs)
            // Stored before the view model exists, so the first state should already show
            // Fractional.
            store.setOddFormat(OddFormat.Fractional)
            val api = UserInteractor(GraphQlClient(app, prefs, ErrorEventDispatcher(Json)),
                LeaderboardUserMapper(LeaderboardArchiveMapper(ChallengeMapper()), CompetitionMapper()))
            val sync = UserSync(prefs, api, ExperimentManager(app), LaunchController(prefs, AppLifecycleObserver(), store), AmplitudeTracker(app))
            val model = SettingOddFormatViewModel(store, sync)
            awaitShown(model, OddFormat.Fractional)

            model.setOddFormat(OddFormat.American)
            awaitShown(model, OddFormat.American)
            // Read through prefs, the same object the store was built on, so this checks where the
            // pick was saved.
            assertEquals(OddFormat.American, prefs.getOddType())
        } finally {
            server.shutdown()
            // Cleared so that a later test does not read this stopped server's URL.
            System.clearProperty(GameServer.URL_PROPERTY)
        }
    }
}
