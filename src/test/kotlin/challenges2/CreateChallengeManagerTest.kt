/*
 * Creates a private challenge through the real manager, repository and GraphQlClient, answered by
 * a MockWebServer that records every request body. The helper writes the two stored answers into a
 * temporary folder, serves them through GraphQlDispatcher, and points the GameServer URL property
 * at the mock before the client exists. It loads the presets with a competition picked, creates
 * the challenge, and returns the result with the last body sent, the create request. Shutting the
 * server and clearing the property in finally keeps later tests off a dead URL even when creation
 * throws.
 */
package challenges2

import api.ErrorEventDispatcher
import api.GraphQlClient
import app.dranovio.DranoVioRepository
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import server.GameServer
import server.GraphQlDispatcher
import java.io.File

/** A private challenge made for a competition picked from the presets is created on the server for that competition. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreateChallengeManagerTest {
    /**
     * A fresh folder per test, deleted afterwards, so the answers written by one call of create
     * never leak into another test.
     */
    @get:Rule
    val data = TemporaryFolder()

    /** Loads the presets with [competitionId] picked, creates the challenge, and gives its result and the create request. */
    private fun create(competitionId: String): Pair<Result<String>, String> {
        // The preset list holds a single competition, "c1", which the first test picks.
        File(data.root, "DefaultTormeFen.json").writeText("""{"dranoVioCompetitions":[{"__typename":"DranoVioCompetition",
            "startDate":"2026-01-01T10:00:00.000Z","name":"Ligue 1","originalName":"Ligue 1","id":"c1","iconUrl":null,
            "iconEmoji":"⚽","endDate":"2030-01-01T10:00:00.000Z","backgroundColor":"#00ff00"}]}""")
        // The create answer's publicId is what createChallenge returns on success, hence the "p1"
        // checks below.
        File(data.root, "DranoVioCreate.json").writeText("""{"dranoVioCreate":{"publicId":"p1"}}""")
        val bodies = mutableListOf<String>()
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                val answers = GraphQlDispatcher(data.root)
                // Reading a clone of the body keeps the original buffer unread, so the dispatcher
                // can still parse the request it answers.
                override fun dispatch(request: RecordedRequest) = answers.dispatch(request.also { bodies += it.body.clone().readUtf8() })
            }
            start()
        }
        // Must be set before the GraphQlClient below is built.
        System.setProperty(GameServer.URL_PROPERTY, server.url("/api/graphql").toString())
        try {
            val app = RuntimeEnvironment.getApplication()
            val manager = CreateChallengeManager(app, DranoVioRepository(GraphQlClient(app, SharedPrefs(app, Json), ErrorEventDispatcher(Json))))
            val result = runBlocking {
                manager.loadCompetition(competitionId)
                manager.createChallenge()
            }
            // createChallenge makes the last call, so the last recorded body is its request; with
            // no request at all, last() would throw.
            return result to bodies.last()
        } finally {
            server.shutdown()
            System.clearProperty(GameServer.URL_PROPERTY)
        }
    }

    @Test
    fun theChallengeIsCreatedForThePickedCompetition() {
        val (result, request) = create("c1")
        assertEquals("p1", result.getOrThrow())
        assertTrue(request, request.contains("\"competitionId\":\"c1\""))
    }

    @Test
    fun allGamesSendsNoCompetition() {
        // "all_games" is a pick that is no competition: the create request is still sent, but
        // without any competitionId field.
        val (result, request) = create("all_games")
        assertEquals("p1", result.getOrThrow())
        assertTrue(request, request.contains("DranoVioCreate"))
        assertFalse(request, request.contains("competitionId"))
    }
}
