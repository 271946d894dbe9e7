/*
 * A real GameServer is rooted at a temporary folder, and each test writes SquadInfosAndroid.json
 * there before typing, so that file decides what the code lookup returns. typed() builds the
 * client, launch controller, user sync, repositories and join service by hand and binds the view
 * model to a fake lifecycle moved to STARTED. It then feeds in the code and polls until the info
 * state leaves its placeholder. The server and its URL property exist only for the duration of one
 * call.
 */
package com.selmenix.squad.join

import account.sync.AppsFlyerTracker
import account.sync.SharedPrefsStore
import account.sync.UserSync
import api.ErrorEventDispatcher
import api.GraphQlClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.challenge.mapping.ChallengeMapper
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
import com.selmenix.squad.R
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.GameServer
import squad2.SquadJoinService
import tracking.AmplitudeTracker
import java.io.File

/** Typing a squad's six-character code looks the squad up and shows it, ready to join. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SquadEnterCodeViewModelTest {
    /**
     * Gives each test an empty folder of its own, so one test's SquadInfosAndroid.json never
     * answers another's lookup.
     */
    @get:Rule
    val data = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()

    private fun typed(code: String): SquadEnterCodeUiState {
        val server = GameServer(data.root)
        // start() returns the URL that is published through the system property. The property is
        // set before anything below is built and cleared in finally, so no later test reaches a
        // stopped server.
        System.setProperty(GameServer.URL_PROPERTY, server.start())
        try {
            val prefs = SharedPrefs(app, Json)
            val client = GraphQlClient(app, prefs, ErrorEventDispatcher(Json))
            val auth = LaunchController(prefs, AppLifecycleObserver(), SharedPrefsStore(app, Json, prefs))
            val api = UserInteractor(client, LeaderboardUserMapper(LeaderboardArchiveMapper(ChallengeMapper()), CompetitionMapper()))
            val sync = UserSync(prefs, api, ExperimentManager(app), auth, AmplitudeTracker(app))
            val squads = SquadsRepository(client, sync)
            val mapper = SquadMapper(UserMapper())
            val join = SquadJoinService(SquadRepository(client, mapper, SquadModelHolder(mapper), SquadModelWrapper(mapper), UserMapper()), squads, sync, AppsFlyerTracker(app))
            val model = SquadEnterCodeViewModel(app, squads, client, join, sync)
            val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
            // The model is bound first, then the owner is moved to STARTED, so the start reaches a
            // lifecycle the model already watches.
            model.bindLifecycle(owner)
            owner.lifecycle.currentState = Lifecycle.State.STARTED
            model.updateText(code)
            // Up to 200 rounds, about 5 s of sleeps in all. Each round idles the main looper and
            // returns as soon as the info state is no longer the placeholder. If it never leaves,
            // the last state is returned and the assertions fail instead of hanging.
            repeat(200) {
                ShadowLooper.idleMainLooper()
                if (model.uiStateFlow.value.infoState !is SquadInfoViewState.placeholder) return model.uiStateFlow.value
                Thread.sleep(25)
            }
            return model.uiStateFlow.value
        } finally {
            // Runs on every exit, including the early return inside the loop.
            server.shutdown()
            System.clearProperty(GameServer.URL_PROPERTY)
        }
    }

    /**
     * Member i's avatar URL ends in u$i.png, which is what the first test expects to see among the
     * shown avatars.
     */
    private fun member(i: Int) = """{"color":"#ff0000","joinedAt":"2026-01-01T10:00:00.000Z","user":{"__typename":"User","publicId":"u$i",
        "name":"P$i","coins":0,"avatar2d":"https://img/u$i.png","createdAt":"2026-01-01","isTroll":false,"league":null,
        "rankings":[],"rankingsArchives":[],"periodCompetitionInfos":null}}"""

    @Test
    fun aFoundSquadShowsFiveMembersAndCountsTheRest() {
        // usersCount is 7 with seven members listed.
        File(data.root, "SquadInfosAndroid.json").writeText("""{"squad":{"publicId":"AB12CD","name":"Lions","usersCount":7,
            "avatar":{"id":"a","url":"https://img/lions.png","gradientStart":"#000000","gradientEnd":"#ffffff"},
            "users":[${(1..7).joinToString(",") { member(it) }}],"createdAt":"2026-01-01"}}""")
        val state = typed("ab12cd")
        // Only members 1 to 5 show avatars, and the rest is counted as "+2", that is 7 − 5.
        assertEquals(SquadInfoViewState.normal("Lions", "https://img/lions.png", (1..5).map { "https://img/u$it.png" }, "+2"), state.infoState)
        // The code is typed in lowercase and kept exactly as typed in the state.
        assertEquals("ab12cd", state.code)
        assertTrue(state.isEnable)
    }

    @Test
    fun anUnknownCodeShowsTheJoinError() {
        // A null squad stands for a code that matches nothing.
        File(data.root, "SquadInfosAndroid.json").writeText("""{"squad":null}""")
        val state = typed("zz99zz")
        assertEquals(SquadInfoViewState.onError(app.getString(R.string.squad_join_error)), state.infoState)
        // Joining stays disabled while the lookup shows the error.
        assertFalse(state.isEnable)
    }
}
