package server

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import java.io.File
import java.net.InetAddress
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList

/** Starts the stand-in server answering each operation named in [answers] with its data, and points the app's GraphQL client at it. */
fun startTestServer(vararg answers: Pair<String, String>): GameServer {
    val data = Files.createTempDirectory("server").toFile()
    for ((operation, json) in answers) File(data, "$operation.json").writeText(json)
    return GameServer(data).also { System.setProperty(GameServer.URL_PROPERTY, it.start()) }
}

/** The stored data (stubs/server/data) of each of [operations], as [startTestServer] takes it. */
fun storedData(vararg operations: String): Array<Pair<String, String>> =
    operations.map { it to File("stubs/server/data/$it.json").readText() }.toTypedArray()

/** Starts the stand-in server with the stored data (stubs/server/data), each operation of [overrides] answered with its own data. */
fun startStoredTestServer(vararg overrides: Pair<String, String>): GameServer =
    startTestServer(*File("stubs/server/data").listFiles()!!.map { it.nameWithoutExtension to it.readText() }.toTypedArray(), *overrides)

/** Stops [server] and clears the client's server setting. */
fun stopTestServer(server: GameServer?) {
    server?.shutdown()
    System.clearProperty(GameServer.URL_PROPERTY)
}

/** The stand-in server of a test class, as its @ClassRule: [start] starts it before the class's tests, and it is stopped after them. */
class ServerRule(private val start: () -> GameServer) : ExternalResource() {
    private var server: GameServer? = null

    override fun before() {
        server = start()
    }

    override fun after() = stopTestServer(server)
}

/**
 * The stand-in server of a test class, as its @ClassRule, that keeps each request's body in [bodies]: it answers from
 * the stored data when [stored], each operation of [answers] with its own data.
 */
class RecordingServerRule(private val stored: Boolean, private val answers: () -> Array<Pair<String, String>> = { emptyArray() }) : ExternalResource() {
    val bodies = CopyOnWriteArrayList<String>()
    private var server: MockWebServer? = null
    /** The data it answers from, read at each request: a test may add a file (an operation's errors) while it runs. */
    lateinit var data: File

    override fun before() {
        bodies.clear()
        data = Files.createTempDirectory("server").toFile()
        if (stored) File("stubs/server/data").listFiles()!!.forEach { it.copyTo(File(data, it.name)) }
        for ((operation, json) in answers()) File(data, "$operation.json").writeText(json)
        val graphQl = GraphQlDispatcher(data)
        server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = graphQl.dispatch(request.also { bodies += it.body.clone().readUtf8() })
            }
            start(InetAddress.getByName("127.0.0.1"), 0)
            System.setProperty(GameServer.URL_PROPERTY, url("/api/graphql").toString())
        }
    }

    override fun after() {
        server?.shutdown()
        System.clearProperty(GameServer.URL_PROPERTY)
    }
}
