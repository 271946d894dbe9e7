// Stand-in for the game's GraphQL backend (not rebuilt): okhttp's MockWebServer answering each operation from data files.
package server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress

/**
 * Answers `{"data": <file>}` from [dataDir]/<operationName>.json (or <operationName>.<variable>=<value>.json, where the
 * request's variables hold that value: a list's later page), `{"errors": <file>}` from <operationName>.errors.json (the
 * server's error codes, in its extensions), and `{"errors": [...]}` (status 200) for an operation without a file.
 * start() binds 127.0.0.1 on a free port and returns the URL to set as [URL_PROPERTY].
 */
class GameServer(
    private val dataDir: File = File(System.getProperty(DATA_PROPERTY, "stubs/server/data")),
) {
    private val server = MockWebServer().apply { dispatcher = GraphQlDispatcher(dataDir) }

    fun start(): String {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/api/graphql").toString()
    }

    fun shutdown() = server.shutdown()

    companion object {
        /** The system property that api.GraphQlClient reads its server URL from. */
        const val URL_PROPERTY = "selmenix.server.url"
        const val DATA_PROPERTY = "selmenix.server.data"
    }
}

/** Reads the operation name of an apollo request: from the JSON body of a POST, or from the query of a GET. */
class GraphQlDispatcher(private val dataDir: File) : Dispatcher() {
    override fun dispatch(request: RecordedRequest): MockResponse {
        val json = if (request.method == "GET") null else Json.parseToJsonElement(request.body.readUtf8()).jsonObject
        val name = if (json == null) {
            request.requestUrl?.queryParameter("operationName")
        } else {
            (json["operationName"] as? JsonPrimitive)?.content
        }
        val variables = json?.get("variables") ?: request.requestUrl?.queryParameter("variables")?.let(Json::parseToJsonElement)
        // A later page (or any other answer that depends on a variable): <operation>.<variable>=<value>.json, when there is one.
        val file = (variables as? JsonObject).orEmpty().map { (key, value) -> File(dataDir, "$name.$key=${(value as? JsonPrimitive)?.content}.json") }
            .firstOrNull { it.isFile } ?: File(dataDir, "$name.json")
        // An operation answered with the server's errors instead: <operation>.errors.json holds the errors' list.
        val errors = File(dataDir, "$name.errors.json")
        val body = if (name != null && errors.isFile) {
            "{\"errors\":${errors.readText()}}"
        } else if (name != null && file.isFile) {
            "{\"data\":${withDates(file.readText())}}"
        } else {
            "{\"errors\":[{\"message\":${JsonPrimitive("No data for operation $name")}}]}"
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
    }
}

/** A data file names days relative to the day it is served ({{yesterday}}, {{today}}, {{tomorrow}}), so that its games stay on their day. */
private fun withDates(text: String): String {
    val today = java.time.LocalDate.now()
    return text.replace("{{yesterday}}", today.minusDays(1).toString()).replace("{{today}}", today.toString())
        .replace("{{tomorrow}}", today.plusDays(1).toString())
}
