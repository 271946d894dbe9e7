package server

import org.junit.rules.ExternalResource
import java.io.File
import java.nio.file.Files

/** Starts the stand-in server answering each operation named in [answers] with its data, and points the app's GraphQL client at it. */
fun startTestServer(vararg answers: Pair<String, String>): GameServer {
    val data = Files.createTempDirectory("server").toFile()
    for ((operation, json) in answers) File(data, "$operation.json").writeText(json)
    return GameServer(data).also { System.setProperty(GameServer.URL_PROPERTY, it.start()) }
}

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
