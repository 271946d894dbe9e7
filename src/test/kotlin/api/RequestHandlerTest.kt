package api

import app.graphql.CancelSignal
import app.graphql.ErrorCodeException
import app.graphql.UserBannedFromSquadException
import app.graphql.UserLiveAccessAndroidQuery
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDateTime

/** How RequestHandler turns the error codes of a server answer into the app's exceptions and events. */
class RequestHandlerTest {
    private val server = MockWebServer().apply { start() }
    private val client = ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).httpExposeErrorBody(true).build()
    private val dispatcher = ErrorEventDispatcher(Json)

    @After
    fun stop() {
        client.close()
        server.shutdown()
    }

    private suspend fun answer(vararg codes: String): Result<UserLiveAccessAndroidQuery.Data> {
        val errors = codes.joinToString(",") { """{"message":"m","extensions":{"code":"$it"}}""" }
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"errors":[$errors],"data":null}"""))
        return RequestHandler.fetch(client.query(UserLiveAccessAndroidQuery()), dispatcher)
    }

    @Test
    fun errorCodesBecomeTheAppsExceptions() = runBlocking {
        // Codes match exactly, and the squad ban wins over the ban from all squads whatever their order.
        assertTrue(answer("USER_SQUAD_BANNED", "USER_SQUAD_BANNED_SQUAD").exceptionOrNull() === UserBannedFromSquadException)
        // The squad screens read SQUAD_LEAGUE as CancelSignal (the wrong-zone state).
        assertTrue(answer("SQUAD_LEAGUE").exceptionOrNull() === CancelSignal)

        // A code with no exception of its own is handed on whole to handleServerErrors.
        val unknown = answer("CHALLENGE_FULL", "OTHER")
        assertTrue(unknown.exceptionOrNull() is ErrorCodeException)
        var handed: List<String>? = null
        RequestHandler.handleServerErrors(unknown) { handed = it }
        assertEquals(listOf("CHALLENGE_FULL", "OTHER"), handed)

        // The first code also goes to the dispatcher, which tells the app an update is required.
        val event = async(start = CoroutineStart.UNDISPATCHED) { dispatcher.errorEventsFlow.first() }
        assertEquals("UPDATE_REQUIRED", answer("UPDATE_REQUIRED").exceptionOrNull()?.message)
        assertEquals(ServerState.UpdateRequired, withTimeout(5000) { event.await() })
    }

    @Test
    fun a503AnnouncesTheMaintenanceEndFromItsBody() = runBlocking {
        val event = async(start = CoroutineStart.UNDISPATCHED) { dispatcher.errorEventsFlow.first() }
        server.enqueue(MockResponse().setResponseCode(503).setBody("""{"endPeriod":"2030-01-01T10:00:00"}"""))
        assertTrue(RequestHandler.fetch(client.query(UserLiveAccessAndroidQuery()), dispatcher).isFailure)
        val maintenance = withTimeout(5000) { event.await() } as ServerState.Maintenance
        assertEquals(LocalDateTime.of(2030, 1, 1, 10, 0), maintenance.time.raw)
    }
}
