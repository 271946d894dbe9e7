/*
 * Checks the near-date badges of the challenge creation's competitions page by running the real
 * manager and GraphQlClient against a test server whose DefaultTormeFen answer holds two
 * competitions. One starts and the other ends at a moment computed to fall later today, while
 * their other date lies years away. The manager loads the competitions first, then the view model
 * is built over it and its state is collected until it holds its entries. The badge text is then
 * read per competition title.
 */
package challenges2

import androidx.lifecycle.viewModelScope
import api.ErrorEventDispatcher
import api.GraphQlClient
import app.dranovio.DranoVioRepository
import com.selmenix.data.managers.SharedPrefs
import com.selmenix.featues.dranovio.core.ui.create.pages.competitions.ChallengeCompetitionsViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ServerRule
import server.startTestServer
import start.idleMainLooperUntil
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The competitions page of the challenge creation: a competition starting later today says so, one ending later today says that. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChallengeCompetitionsViewModelTest {
    companion object {
        /** Halfway between now and midnight, as the server writes a date. */
        private fun laterToday(): String {
            // Uses the local clock, so "today" is the device's day, not the UTC day.
            val now = LocalDateTime.now()
            // Adds half the time left until local midnight: at 18:00, six hours remain, so soon is
            // 21:00; even a minute before midnight this stays within today.
            val soon = now.plus(Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).dividedBy(2))
            // Converts the local moment to UTC and writes it with milliseconds and a Z suffix, the
            // form the other dates here use.
            return soon.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
        }

        /**
         * The id is also used as name and originalName, so the test can look up each badge by the
         * entry's title.
         */
        private fun competition(id: String, start: String, end: String) = """{"__typename":"DranoVioCompetition","id":"$id",
            "name":"$id","originalName":"$id","iconUrl":null,"iconEmoji":"⚽","backgroundColor":"#00ff00","startDate":"$start","endDate":"$end"}"""

        @ClassRule @JvmField
        val server = ServerRule {
            // "starting" begins later today and ends in 2030; "ending" began in 2020 and ends
            // later today, so each qualifies for exactly one badge.
            startTestServer("DefaultTormeFen" to """{"dranoVioCompetitions":[
                ${competition("starting", laterToday(), "2030-01-01T10:00:00.000Z")},
                ${competition("ending", "2020-01-01T10:00:00.000Z", laterToday())}]}""")
        }
    }

    @Test
    fun nearDateBadgesSayWhetherTheCompetitionStartsOrEnds() {
        val app = RuntimeEnvironment.getApplication()
        val manager = CreateChallengeManager(app, DranoVioRepository(GraphQlClient(app, SharedPrefs(app, Json), ErrorEventDispatcher(Json))))
        // Blocks until the competitions are loaded, with null as the picked id, before the view
        // model is built over the manager.
        runBlocking { manager.loadCompetition(null) }
        val model = ChallengeCompetitionsViewModel(app, manager)
        // A collector in the model's own scope subscribes to uiStateFlow, as a screen would, while
        // the test polls its value.
        model.viewModelScope.launch { model.uiStateFlow.collect {} }
        // Two competitions are served but three entries are awaited, so the list holds one entry
        // beyond the served ones.
        idleMainLooperUntil { model.uiStateFlow.value.size == 3 }
        // An entry without an action maps to null, which would fail the equality checks below.
        val badges = model.uiStateFlow.value.associate { it.title to it.action?.text }
        assertEquals("STARTS SOON", badges["starting"])
        assertEquals("ENDS SOON", badges["ending"])
    }
}
