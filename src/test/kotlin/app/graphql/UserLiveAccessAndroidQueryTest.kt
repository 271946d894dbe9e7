/*
 * Fetches chat access end to end from a local GameServer whose URL is handed in through a system
 * property, and separately round-trips the operation's adapter on a literal response. The first
 * test builds GraphQlClient with SharedPrefs and ErrorEventDispatcher on Robolectric's plain
 * Application and goes through PubnubAuthFetcher, which returns a Result. The second test needs no
 * server.
 */
package app.graphql

import api.ErrorEventDispatcher
import api.GraphQlClient
import api.PubnubAuthData
import api.PubnubAuthFetcher
import com.apollographql.apollo3.api.composeJsonResponse
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.GameServer

/** The chat access that the app fetches at start, through its own client, operation and adapters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserLiveAccessAndroidQueryTest {

    @Test
    fun chatAccessComesFromTheServerThatTheSettingNames() {
        val server = GameServer()
        // start() returns the server's URL; the property must be set before the client below is
        // built, because the client reads it then.
        System.setProperty(GameServer.URL_PROPERTY, server.start())
        try {
            // GraphQlClient is built on the main thread (the test's, under Robolectric) and reads the setting.
            val app = RuntimeEnvironment.getApplication()
            val client = GraphQlClient(app, SharedPrefs(app, Json), ErrorEventDispatcher(Json))
            val access = runBlocking { PubnubAuthFetcher(client).fetchAuthData() }.getOrThrow()
            // These are the values GameServer answers with; the fourth field is null here, unlike
            // genericToken in the second test.
            assertEquals(PubnubAuthData("sub-local", "pub-local", "token-local", null), access)
        } finally {
            server.shutdown()
            System.clearProperty(GameServer.URL_PROPERTY)
        }
    }

    @Test
    fun adapterWritesBackEveryFieldItReadsAndFailsWithoutARequiredOne() {
        val query = UserLiveAccessAndroidQuery()
        val json = """{"data":{"userLiveAccess":{"subscribeKey":"s","publishKey":"p","token":"t","genericToken":"g"}}}"""
        val data = query.parseJsonResponse(json).dataAssertNoErrors
        val out = Buffer()
        // use closes the writer after composing, which flushes the written JSON into the Buffer
        // before it is read.
        BufferedSinkJsonWriter(out).use { query.composeJsonResponse(it, data) }
        // Comparing the exact text checks field order too, and that the optional genericToken is
        // written back rather than dropped.
        assertEquals(json, out.readUtf8())

        // subscribeKey is required: its !! throws when the server leaves it out.
        assertThrows(NullPointerException::class.java) {
            query.parseJsonResponse("""{"data":{"userLiveAccess":{"publishKey":"p"}}}""")
        }
    }
}
