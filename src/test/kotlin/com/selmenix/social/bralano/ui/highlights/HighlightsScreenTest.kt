package com.selmenix.social.bralano.ui.highlights

import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bralano.highlights.ShowHighlights
import app.lastseen.GameStateRepository
import app.logging.Analytics.TrackingEventListener
import badges.GetChallengeBadges
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import server.startTestServer
import common.InjectingActivity
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import java.io.File
import org.robolectric.android.controller.ActivityController

/** A Hilt activity for the highlights, while the Compose main screen's host is not in the build. */
class HighlightsHostActivity : InjectingActivity<Any, HighlightsHostActivity>()

/** The highlights: the user's settled bets of the server's games, one at a time, stepped with taps. */
@RunWith(RobolectricTestRunner::class)
class HighlightsScreenTest {
    companion object {
        /** The stand-in data, with two of its games settled today on a bet of the user. */
        private fun settledGames(): String {
            val data = Json.parseToJsonElement(File("stubs/server/data/RegionGamesAndroid.json").readText()).jsonObject
            val games = data["leagueGamesAvailable"]!!.jsonArray.take(2).mapIndexed { i, game ->
                JsonObject(game.jsonObject + mapOf(
                    "result" to JsonPrimitive("Home"),
                    "homeScore" to JsonPrimitive(2), "awayScore" to JsonPrimitive(i),
                    "endResolutionDate" to JsonPrimitive("{{today}}T0${i + 1}:00:00Z"),
                    "bet" to Json.parseToJsonElement("""{"__typename":"Bet","baseOdd":1.8,"odd":1.8,"putting":100,"profitBI":180,
                        "potentialProfitBI":180,"value":"home","useBoost":false,"xp":10,"bonuses":[],"potentialLeaguePointsWin":5,
                        "potentialLeaguePointsLoss":-5,"leaguePoints":5}"""),
                ))
            }
            return JsonObject(data + ("leagueGamesAvailable" to JsonArray(games))).toString()
        }

        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(*File("stubs/server/data").listFiles()!!.map { it.nameWithoutExtension to it.readText() }.toTypedArray(),
                "RegionGamesAndroid" to settledGames())
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    private fun tap(screen: HighlightsHostActivity, x: Float) {
        val root = screen.window.decorView
        val y = root.height / 2f
        val now = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun tapsStepToTheNextAndPreviousHighlight() {
        // Frames only as the test idles the clock: unpaused, Robolectric runs the progress bar's 5 s at once and it steps by itself.
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(HighlightsHostActivity::class.java).setup().also { this.screen = it }
        var closed = false
        val app = signedInApp().component
        // The games tab loads the games that the highlights are made of.
        app.gamesRepositoryProvider.get().refresh()
        // Built as ViewModelCImpl's entry builds it (ViewModelCImpl itself is not compiled in a try-test here).
        screen.get().setContent {
            val model = viewModel {
                HighlightsViewModel(screen.get(), GetChallengeBadges(), app.userManagerProvider.get(),
                    GameStateRepository(app.sharedPrefsProvider.get(), app.gamesRepositoryProvider.get()), TrackingEventListener())
            }
            ShowHighlights(viewModel = model.apply { BindLifecycle() }, onBack = { closed = true })
        }
        idleMainLooperUntil { "Marseille" in composeTexts(screen.get()) }
        val width = screen.get().window.decorView.width.toFloat()
        tap(screen.get(), width * 0.9f)
        idleMainLooperUntil { "Marseille" !in composeTexts(screen.get()) }
        assertFalse("Marseille" in composeTexts(screen.get()))
        val second = composeTexts(screen.get())
        tap(screen.get(), width * 0.1f)
        idleMainLooperUntil { "Marseille" in composeTexts(screen.get()) }
        assertFalse(closed)
        tap(screen.get(), width * 0.9f)
        idleMainLooperUntil { "Marseille" !in composeTexts(screen.get()) }
        tap(screen.get(), width * 0.9f)
        idleMainLooperUntil { closed }
        assertTrue("second highlight shown: $second", closed)
    }
}
