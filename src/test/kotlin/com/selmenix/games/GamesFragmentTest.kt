/*
 * Builds the games screen by hand against a GameServer that serves files from a temporary
 * directory. A Koin module wires GamesViewModel, ActivityViewModel and a GamesRepository over real
 * prefs, GraphQL client and user-sync objects. showGamesTab copies the stored stub data, writes
 * one game for today, starts the server and can fetch the user. It then adds GamesFragment to a
 * bare FragmentActivity and waits for cached games. The tests read the header views, click coins,
 * read the Today page's semantics texts, rewrite the served games and refresh, or recreate the
 * activity with a dialog shown.
 */
package com.selmenix.games

import aa.DayType
import account.sync.SharedPrefsStore
import account.sync.UserSync
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import com.selmenix.profile.shop.ShopActivity
import com.selmenix.squad.R
import g9.InfoDialog
import games.GameDataStore
import games.GamesRepository
import ha.GamesViewModel
import ka.DailyPages
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import server.GameServer
import server.stopTestServer
import start.idleMainLooperUntil
import tracking.AmplitudeTracker
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.robolectric.android.controller.ActivityController
import start.closeScreen

/** The first screen of the main activity: its header shows the signed-in user's diamonds and coins, its day pages the server's games. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GamesFragmentTest {
    /**
     * Set by showGamesTab; stop hands it to stopTestServer after Koin is stopped.
     */
    private var server: GameServer? = null

    /** Runs what is still posted: a Compose dispatch that the looper reset drops stalls Compose for the later tests of the JVM. */
    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        ShadowLooper.idleMainLooper()
        closeScreen(screen)
        stopKoin()
        stopTestServer(server)
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own fresh directory
     * of served files.
     */
    private val data = Files.createTempDirectory("server").toFile()

    /** A game of today as MatchAdapter reads it. */
    private fun game(id: String, home: String, away: String): String {
        // A %s template filled by String.format with name then id. For example, game("g1", "Lyon",
        // "Nantes") gives the home team id "g1-h" and the away team id "g1-a".
        val team = """{"__typename":"GameTeam","name":"%s","id":"%s"}"""
        // startDate is an hour from now and day is today's local date, which is what places the
        // game on the Today page.
        return """{"__typename":"LorroLix","id":"$id","startDate":"${OffsetDateTime.now().plusHours(1)}","day":"${LocalDate.now()}",""" +
            """"homeOdd":1.5,"awayOdd":2.5,"isLive":false,"homeOddFractional":"1/2","awayOddFractional":"3/2","pubnubLiveChannel":"live-$id",""" +
            """"liveCoverage":false,"homeTeam":${team.format(home, "$id-h")},"awayTeam":${team.format(away, "$id-a")},"event":{"id":"e1","name":"Ligue 1"},""" +
            """"game":{"additionalTime":false},"sport":"SOCCER","microbetting":false,"lastThreadPosts":[],"threadCount":{"count":0}}"""
    }

    /** What the server answers RegionGamesAndroid with from now on. */
    private fun serveGames(vararg games: String) =
        File(data, "RegionGamesAndroid.json").writeText("""{"leagueGamesAvailable":[${games.joinToString(",")}],"tormeFen":[]}""")

    /** Shows the games tab over the stand-in server: the stored data, and one game of today. */
    private fun showGamesTab(fetchUser: Boolean = true): Pair<FragmentActivity, GamesFragment> {
        // copyTo does not overwrite and throws if the target exists, so this copy relies on the
        // fresh directory. It also runs before serveGames, so the written RegionGamesAndroid.json
        // replaces any stored one instead of making the copy fail.
        File("stubs/server/data").listFiles()!!.forEach { it.copyTo(File(data, it.name)) }
        serveGames(game("g1", "Lyon", "Nantes"))
        // start() returns the server's URL, which is published under GameServer.URL_PROPERTY
        // before the client and sync below are created.
        server = GameServer(data).also { System.setProperty(GameServer.URL_PROPERTY, it.start()) }
        val app = RuntimeEnvironment.getApplication()
        val prefs = SharedPrefs(app, Json)
        val client = GraphQlClient(app, prefs, ErrorEventDispatcher(Json))
        val api = UserInteractor(client, LeaderboardUserMapper(LeaderboardArchiveMapper(ChallengeMapper()), CompetitionMapper()))
        val auth = LaunchController(prefs, AppLifecycleObserver(), SharedPrefsStore(app, Json, prefs))
        val sync = UserSync(prefs, api, ExperimentManager(app), auth, AmplitudeTracker(app))
        // With fetchUser false, no user is fetched at setup, which is the state
        // refreshOfTheTabFetchesTheUserForTheHeader starts from.
        if (fetchUser) runBlocking { sync.refreshUser() }
        // Both view models share the one sync instance built above. The Koin context lives until
        // stopKoin in stop.
        startKoin {
            androidContext(app)
            modules(module {
                viewModel { GamesViewModel(sync) }
                viewModel { ActivityViewModel(prefs, sync) }
                // The day pages' games, built as the app component builds them.
                single { GamesRepository(ChannelRepository(client, MatchMapper(), prefs), GameFilters(sync), ChannelRepository(client, MatchMapper(), prefs), GameDataStore(app, Json), CachedFetcher.Factory(AppLifecycleObserver())) }
                // factory gives a new GameFilters each time one is asked for, all over the same
                // sync.
                factory { GameFilters(sync) }
            })
        }

        // screen is set before setup, so stop can close the controller even if setup throws.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).also { screen = it }
        // The theme is set before setup runs onCreate, so the views are inflated under StartTheme.
        controller.get().setTheme(R.style.StartTheme)
        val activity = controller.setup().get()
        val fragment = GamesFragment()
        // commitNow runs the transaction at once, so the fragment is added and its view created
        // when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits for the day pages' games (RegionGamesAndroid), so that no fetch outlives its test.
        val games = GlobalContext.get().get<GamesRepository>()
        idleMainLooperUntil { games.getCachedGames().isNotEmpty() }
        // Advances the main looper clock by 50 ms, running the tasks due within that time.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        return activity to fragment
    }

    @Test
    fun headerShowsTheUsersDiamondsAndCoins() {
        val activity = showGamesTab().first
        val counter = activity.requireViewById<View>(R.id.counter_view)
        val coins = activity.requireViewById<View>(R.id.coins_view)
        // "20" diamonds and "1000" coins come from the stored user data that refreshUser fetched
        // during setup.
        assertEquals("20", counter.requireViewById<TextView>(R.id.value).text.toString())
        assertEquals("1000", coins.requireViewById<TextView>(R.id.value).text.toString())
    }

    @Test
    fun refreshOfTheTabFetchesTheUserForTheHeader() {
        val activity = showGamesTab(fetchUser = false).first
        // The header starts without a user here, so its values appear only after this refresh
        // fetches one.
        activity.getViewModel<ActivityViewModel>().refresh()
        val diamonds = activity.requireViewById<View>(R.id.counter_view).requireViewById<TextView>(R.id.value)
        idleMainLooperUntil { diamonds.text.toString() == "20" }
        assertEquals("20", diamonds.text.toString())
    }

    @Test
    fun coinsOpenTheShop() {
        val activity = showGamesTab().first
        activity.requireViewById<View>(R.id.coins_view).performClick()
        // nextStartedActivity returns the intent recorded by the click, whose component must name
        // ShopActivity.
        assertEquals(ShopActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The texts of the Today page, laid out anew as a drawn frame lays it out (Robolectric draws nothing by itself). */
    private fun todayTexts(fragment: GamesFragment): List<String> {
        // single fails unless exactly one DailyPages child has dayType TODAY.
        val page = fragment.childFragmentManager.fragments.filterIsInstance<DailyPages>().single { it.dayType == DayType.TODAY }.requireView() as ViewGroup
        // createBitmap needs a positive width and height, so this works only on a page that is
        // already laid out.
        page.draw(Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)))
        // The page's first child is read as the Compose root, and its semantics tree is what gets
        // searched.
        val owner = (page.getChildAt(0) as RootForTest).semanticsOwner
        // With merging off, each node's own Text list is read, and all of those lists are
        // flattened into one list of strings.
        return owner.getAllSemanticsNodes(mergingEnabled = false).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    }

    @Test
    fun todayPageListsTheServersGame() {
        val texts = todayTexts(showGamesTab().second)
        assertTrue(texts.toString(), "Lyon" in texts)
    }

    /** A refresh of the games (as a region change or an edited bet asks for) brings the server's new game onto the shown Today page. */
    @Test
    fun refreshedGamesReachTheTodayPage() {
        val fragment = showGamesTab().second
        // The file is rewritten before the refresh, so the refetch gets two games.
        serveGames(game("g1", "Lyon", "Nantes"), game("g2", "Rennes", "Lens"))
        GlobalContext.get().get<GamesRepository>().refresh()
        // todayTexts redraws the page on each poll, so a recomposed list shows up.
        idleMainLooperUntil { "Rennes" in todayTexts(fragment) }
        assertTrue(todayTexts(fragment).toString(), "Rennes" in todayTexts(fragment))
    }

    /** The regular-time notice, shown as GamesViewModel's ShowRegularTimeOnly shows it, comes back with its text when the screen is made again (a turn of the phone). */
    @Test
    fun regularTimeNoticeShowsAgainWhenTheScreenIsMadeAgain() {
        val (activity, fragment) = showGamesTab()
        InfoDialog(activity.getString(ha.R.string.regular_time_only_title), activity.getString(ha.R.string.regular_time_only), activity.getString(ha.R.string.ok), {})
            .also { dialog -> dialog.show(fragment.childFragmentManager, dialog.tag) }
        ShadowLooper.idleMainLooper()
        // recreate destroys the activity and builds it again, so the dialog checked below is the
        // one shown on the new screen.
        screen!!.recreate()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The restored dialog must still carry the message it was created with.
        assertEquals(activity.getString(ha.R.string.regular_time_only), dialog.requireViewById<TextView>(android.R.id.message).text.toString())
    }
}
