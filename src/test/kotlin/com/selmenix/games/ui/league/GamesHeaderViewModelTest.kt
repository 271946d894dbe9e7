package com.selmenix.games.ui.league

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.selmenix.social.App
import com.selmenix.social.ViewModelCImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startStoredTestServer
import start.idleMainLooperUntil
import ui.models.PinState

/** The games header: the user's diamonds and the coins pin (its next claim in 2 h 30 min) reach its state. */
@RunWith(RobolectricTestRunner::class)
class GamesHeaderViewModelTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startStoredTestServer("RegionGamesAndroid" to """{"leagueGamesAvailable":[],"tormeFen":[]}""",
                "SelmeNixAds" to """{"selmeNixAds":{"coins":20,"nextClaim":"${java.time.Instant.now().plusSeconds(9030)}"}}""")
        }
    }

    private val store = ViewModelStore()

    @After
    fun stop() {
        store.clear()
        // Runs what is still posted: a dispatch that the looper reset drops stalls Compose for the later tests of the JVM.
        ShadowLooper.idleMainLooper()
        stopKoin()
    }

    @Test
    fun headerShowsTheUsersDiamondsAndTheCoinsPin() {
        val app = RuntimeEnvironment.getApplication() as App
        val users = app.component.userManagerProvider.get()
        runBlocking { users.updateUser { it.copy(diamonds = 42) } }
        // The season and the games come from the stand-in server, as the season and games tabs fetch them.
        runBlocking { app.component.beldaVexRepositoryProvider.get().fetchSeason() }
        val games = app.component.gamesRepositoryProvider.get()
        games.refresh()
        idleMainLooperUntil { games.backgroundCache.getCachedValue() != null }
        // Built by the Hilt view model map (ViewModelCImpl), as hiltViewModel() gets it.
        val map = ViewModelCImpl(app.component, null, SavedStateHandle()).hiltViewModelMap
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = map.getValue(modelClass).get() as T
        }
        val model = ViewModelProvider(store, factory)[GamesHeaderViewModel::class.java]
        // the pins come after the header's other sources (a state without them may show first)
        idleMainLooperUntil { model.uiStateFlow.value.let { !it.isLoading && it.leftPins.any { pin -> pin is PinState.Status2.Timer } } }
        val state = model.uiStateFlow.value
        assertEquals(42, state.diamonds)
        assertTrue(state.leftPins.toString(), PinState.Status2.Timer("02h30min") in state.leftPins)
    }
}
