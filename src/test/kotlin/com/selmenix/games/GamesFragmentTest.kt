package com.selmenix.games

import account.sync.SharedPrefsStore
import account.sync.UserSync
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import api.ErrorEventDispatcher
import api.GraphQlClient
import app.challenge.mapping.ChallengeMapper
import app.channels.ChannelRepository
import app.fetch.CachedFetcher
import app.game.ExperimentManager
import app.games.logic.GameFilters
import app.launch.LaunchController
import app.leaderboard4.CompetitionMapper
import app.leaderboard4.LeaderboardArchiveMapper
import app.leaderboard4.LeaderboardUserMapper
import app.match.MatchMapper
import app.user.UserInteractor
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import com.selmenix.common.ActivityViewModel
import com.selmenix.data.managers.SharedPrefs
import com.selmenix.squad.R
import games.GameDataStore
import games.GamesRepository
import ha.GamesViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import m80.s_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.GameServer
import tracking.AmplitudeTracker

/** The first screen of the main activity: its header shows the signed-in user's diamonds and coins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GamesFragmentTest {
    private val server = GameServer()

    @After
    fun stop() {
        stopKoin()
        server.shutdown()
        System.clearProperty(GameServer.URL_PROPERTY)
    }

    @Test
    fun headerShowsTheUsersDiamondsAndCoins() {
        System.setProperty(GameServer.URL_PROPERTY, server.start())
        val app = RuntimeEnvironment.getApplication()
        val prefs = SharedPrefs(app, Json)
        val client = GraphQlClient(app, prefs, ErrorEventDispatcher(Json))
        val api = UserInteractor(client, LeaderboardUserMapper(LeaderboardArchiveMapper(ChallengeMapper()), CompetitionMapper()))
        val auth = LaunchController(prefs, AppLifecycleObserver(), SharedPrefsStore(app, s_2(Json), prefs))
        val sync = UserSync(prefs, api, ExperimentManager(app), auth, AmplitudeTracker(app))
        runBlocking { sync.refreshUser() }
        startKoin {
            androidContext(app)
            modules(module {
                viewModel { GamesViewModel(sync) }
                viewModel { ActivityViewModel(prefs, sync) }
                // The day pages' games, built as the app component builds them.
                single { GamesRepository(ChannelRepository(client, MatchMapper(), prefs), GameFilters(sync), ChannelRepository(client, MatchMapper(), prefs), GameDataStore(app, Json), CachedFetcher.Factory(AppLifecycleObserver())) }
                factory { GameFilters(sync) }
            })
        }

        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.StartTheme)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, GamesFragment()).commitNow()
        ShadowLooper.idleMainLooper()

        val counter = activity.requireViewById<View>(R.id.counter_view)
        val coins = activity.requireViewById<View>(R.id.coins_view)
        assertEquals("20", counter.requireViewById<TextView>(R.id.value).text.toString())
        assertEquals("1000", coins.requireViewById<TextView>(R.id.value).text.toString())
    }
}
