/*
 * Runs the same check for two debug rows, LEAGUE and PRIVATE_CHALLENGE, each with freshly cleared
 * prefs and a new DebugScreenViewModel. A toggle click must turn the row on. The first enable
 * click must leave it unchecked but still showing on, and the second enable click must pin true on
 * the debug manager. runBlocking drives the suspending click handlers one after another.
 */
package com.selmenix.debug

import app.debug2.DebugLayoutState
import app.debug2.DebugScreenEnableClick
import app.debug2.DebugScreenState
import app.debug2.DebugScreenToggleClick
import app.debug3.DebugLeaguePrefs
import app.debug3.DebugSharedPrefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The debug screen's rows: checking a row with no manual value pins the value the row shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebugScreenEnableClickTest {
    @Test
    fun checkingARowPinsTheValueItShows() {
        // Each pair maps a row id to a selector that picks that row's state out of the screen
        // state.
        val rows = listOf<Pair<String, (DebugScreenState) -> DebugLayoutState>>("LEAGUE" to { it.league }, "PRIVATE_CHALLENGE" to { it.dranoVio })
        for ((id, row) in rows) {
            // commit writes synchronously, so the previous row's values are gone before the view
            // model reads them.
            val prefs = DebugSharedPrefs(RuntimeEnvironment.getApplication()).also { it.check.edit().clear().commit() }
            val model = DebugScreenViewModel(DebugLeaguePrefs(prefs))
            fun awaitRow(enable: Boolean, state: Boolean) {
                ShadowLooper.idleMainLooper()
                // Idling first runs main-thread work; first then suspends until the row's state
                // matches, and the 5,000 ms timeout turns a state that never comes into a failure
                // instead of a hang.
                runBlocking { withTimeout(5000) { model.uiStateFlow.first { row(it).enable == enable && row(it).state == state } } }
            }
            runBlocking { DebugScreenToggleClick(id, model)() }
            awaitRow(enable = true, state = true)
            // Unchecked: no manual value, the row still shows on.
            runBlocking { DebugScreenEnableClick(id, model)() }
            awaitRow(enable = false, state = true)
            runBlocking { DebugScreenEnableClick(id, model)() }
            // The LEAGUE row is read from leagueFlow and the other row from leagueOverrideFlow;
            // the row id is the failure message.
            assertEquals(id, true, if (id == "LEAGUE") model.debugManager.leagueFlow.value else model.debugManager.leagueOverrideFlow.value)
        }
    }
}
