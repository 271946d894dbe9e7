package app.graphql

import app.inputs.BigIntScalar
import app.inputs.DateScalar
import app.inputs.DateTimeScalar
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.composeJsonResponse
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import scalars.DateScalarAdapters
import scalars.LongScalarAdapters
import server.GameServer

/** The chat access that the app fetches at start, through its own operation and adapters. */
class UserLiveAccessAndroidQueryTest {

    @Test
    fun chatAccessComesFromTheServerThatTheSettingNames() {
        val server = GameServer()
        System.setProperty(GameServer.URL_PROPERTY, server.start())
        try {
            // Built as api.GraphQlClient builds its client (less the header interceptor, which needs a Context).
            val client = ApolloClient.Builder()
                .serverUrl(System.getProperty("selmenix.server.url", "https://api.example/api/graphql"))
                .httpEngine(DefaultHttpEngine(OkHttpClient()))
                .addCustomScalarAdapter(DateScalar.dateScalar, DateScalarAdapters.localDateAdapter)
                .addCustomScalarAdapter(DateTimeScalar.dateTimeScalar, DateScalarAdapters.dateTimeAdapter)
                .addCustomScalarAdapter(BigIntScalar.bigIntScalar, LongScalarAdapters.longAdapter)
                .httpExposeErrorBody(true)
                .build()
            val access = runBlocking { client.query(UserLiveAccessAndroidQuery()).execute() }
                .dataAssertNoErrors.userLiveAccess
            assertEquals("sub-local", access.subscribeKey)
            assertEquals("pub-local", access.publishKey)
            assertEquals("token-local", access.token)
            assertEquals(null, access.genericToken)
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
        BufferedSinkJsonWriter(out).use { query.composeJsonResponse(it, data) }
        assertEquals(json, out.readUtf8())

        // subscribeKey is required: its !! throws when the server leaves it out.
        assertThrows(NullPointerException::class.java) {
            query.parseJsonResponse("""{"data":{"userLiveAccess":{"publishKey":"p"}}}""")
        }
    }
}
