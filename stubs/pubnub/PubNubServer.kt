// Stand-in for PubNub's real-time service (not rebuilt): okhttp's MockWebServer answering the REST calls the squad chat's PubNub client makes, each channel's messages kept in memory.
package pubnub

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress

/**
 * Answers publish (`/publish/...`: the message is stored with its meta and a new timetoken), history
 * (`/v3/history[-with-actions]/...`: the stored messages before `start`, at most `max`, oldest first), subscribe
 * (`/v2/subscribe/...`: a handshake gets the current timetoken; a later call gets the messages published after its
 * `tt` on its channels, waiting up to [LONG_POLL_MS] for one), message actions (`/v1/message-actions/...`: added to or
 * removed from a stored message, listed with it in the history and handed on to subscribers) and presence's leave and heartbeat.
 * start() binds 127.0.0.1 on a free port and sets the settings PubnubInitializer reads; shutdown() clears them.
 */
class PubNubServer {
    /** A published message ([type] null) or a message action's event ([type] 3), as subscribe hands it on. */
    private class Message(val channel: String, val timetoken: Long, val payload: JsonElement, val meta: JsonElement?, val uuid: String?, val type: Int? = null)

    /** A message action added to the message of [messageTimetoken]. */
    private class Action(val channel: String, val messageTimetoken: Long, val type: String, val value: String, val uuid: String?, val timetoken: Long)

    private val lock = Object()
    private val messages = mutableListOf<Message>()
    private val actions = mutableListOf<Action>()
    private var clock = 0L
    private var stopped = false
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }

    fun start(): String {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val origin = "${server.hostName}:${server.port}"
        System.setProperty(ORIGIN_PROPERTY, origin)
        System.setProperty("selmenix.pubnub.subscribeKey", SUBSCRIBE_KEY)
        System.setProperty("selmenix.pubnub.publishKey", PUBLISH_KEY)
        System.setProperty("selmenix.pubnub.secure", "false")
        return origin
    }

    fun shutdown() {
        synchronized(lock) {
            stopped = true
            lock.notifyAll()
        }
        server.shutdown()
        listOf(ORIGIN_PROPERTY, "selmenix.pubnub.subscribeKey", "selmenix.pubnub.publishKey", "selmenix.pubnub.secure")
            .forEach { System.clearProperty(it) }
    }

    /** A timetoken (tenths of microseconds), each one later than the last given. */
    private fun tick(): Long = synchronized(lock) {
        clock = maxOf(System.currentTimeMillis() * 10_000, clock + 1)
        clock
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return json(404, "{}")
        val path = url.pathSegments
        return when {
            // The subscribe and publish keys in the path are never checked, whereas PubNub rejects
            // a request whose keys are invalid.
            path.firstOrNull() == "publish" && path.size >= 6 -> {
                val text = if (path.size >= 7) path[6] else request.body.readUtf8()
                val message = Message(path[4], tick(), Json.parseToJsonElement(text),
                    url.queryParameter("meta")?.let { Json.parseToJsonElement(it) }, url.queryParameter("uuid"))
                add(message)
                json(200, "[1,\"Sent\",\"${message.timetoken}\"]")
            }
            path.size == 7 && path[0] == "v1" && path[1] == "message-actions" && request.method == "POST" -> {
                val body = Json.parseToJsonElement(request.body.readUtf8()).jsonObject
                val action = Action(path[4], path[6].toLong(), body.getValue("type").jsonPrimitive.content,
                    body.getValue("value").jsonPrimitive.content, url.queryParameter("uuid"), tick())
                synchronized(lock) { actions += action }
                add(Message(action.channel, action.timetoken, actionEvent(action, "added"), null, action.uuid, ACTION_EVENT))
                json(200, buildJsonObject {
                    put("status", 200)
                    put("data", actionEvent(action, "added").getValue("data"))
                }.toString())
            }
            path.size == 9 && path[0] == "v1" && path[1] == "message-actions" && request.method == "DELETE" -> {
                val action = synchronized(lock) {
                    actions.firstOrNull { it.channel == path[4] && it.messageTimetoken == path[6].toLong() && it.timetoken == path[8].toLong() }
                        ?.also { actions -= it }
                }
                if (action == null) json(404, "{\"status\":404,\"error\":{\"message\":\"Action not found\"}}")
                else json(200, "{\"status\":200,\"data\":{}}").also {
                    add(Message(action.channel, tick(), actionEvent(action, "removed"), null, action.uuid, ACTION_EVENT))
                }
            }
            path.size == 6 && path[0] == "v3" && path[1].startsWith("history") && path[4] == "channel" -> history(
                path[5].split(','), url.queryParameter("start")?.toLong(), url.queryParameter("end")?.toLong(),
                url.queryParameter("max")?.toInt() ?: 25, url.queryParameter("include_meta") == "true", path[1] == "history-with-actions",
            )
            path.size == 5 && path[0] == "v2" && path[1] == "subscribe" ->
                subscribe(path[3].split(','), url.queryParameter("tt")?.toLong() ?: 0L)
            // Leave and heartbeat only answer OK. No occupancy is kept, and no join, leave or
            // timeout event goes out on a -pnpres channel, as PubNub sends when presence is
            // enabled.
            path.size == 6 && path[0] == "v2" && path[1] == "presence" && path[5] in setOf("leave", "heartbeat") ->
                json(200, "{\"status\":200,\"message\":\"OK\",\"service\":\"Presence\"}")
            else -> json(404, "{\"status\":404,\"error\":true,\"message\":\"Not handled by the stand-in\"}")
        }
    }

    private fun history(channels: List<String>, start: Long?, end: Long?, max: Int, withMeta: Boolean, withActions: Boolean): MockResponse {
        val found = synchronized(lock) { messages.toList() }
            .filter { it.type == null && it.channel in channels && (start == null || it.timetoken < start) && (end == null || it.timetoken >= end) }
        val byChannel = JsonObject(found.groupBy { it.channel }.mapValues { (_, list) ->
            JsonArray(list.takeLast(max).map { message ->
                buildJsonObject {
                    put("message", message.payload)
                    put("timetoken", message.timetoken)
                    message.uuid?.let { put("uuid", it) }
                    if (withMeta && message.meta != null) put("meta", message.meta)
                    if (withActions) put("actions", actionsOf(message))
                }
            })
        })
        return json(200, buildJsonObject {
            put("status", 200)
            put("error", false)
            put("error_message", "")
            put("channels", byChannel)
        }.toString())
    }

    private fun add(message: Message) = synchronized(lock) {
        messages += message
        lock.notifyAll()
    }

    /** The actions of [message] as the history lists them: type -> value -> who added it and when. */
    private fun actionsOf(message: Message) = JsonObject(synchronized(lock) { actions.toList() }
        .filter { it.channel == message.channel && it.messageTimetoken == message.timetoken }
        .groupBy { it.type }.mapValues { (_, byType) ->
            JsonObject(byType.groupBy { it.value }.mapValues { (_, byValue) ->
                JsonArray(byValue.map { buildJsonObject {
                    it.uuid?.let { uuid -> put("uuid", uuid) }
                    put("actionTimetoken", it.timetoken.toString())
                } })
            })
        })

    private fun actionEvent(action: Action, event: String) = buildJsonObject {
        put("source", "actions")
        put("version", "1.0")
        put("event", event)
        put("data", buildJsonObject {
            put("type", action.type)
            put("value", action.value)
            action.uuid?.let { put("uuid", it) }
            put("actionTimetoken", action.timetoken.toString())
            put("messageTimetoken", action.messageTimetoken.toString())
        })
    }

    private fun subscribe(channels: List<String>, timetoken: Long): MockResponse {
        if (timetoken == 0L) return json(200, envelope(tick(), emptyList()))
        val deadline = System.currentTimeMillis() + LONG_POLL_MS
        val found = synchronized(lock) {
            fun new() = messages.filter { it.channel in channels && it.timetoken > timetoken }
            while (new().isEmpty() && !stopped && System.currentTimeMillis() < deadline) {
                lock.wait(maxOf(1, deadline - System.currentTimeMillis()))
            }
            new()
        }
        return json(200, envelope(found.maxOfOrNull { it.timetoken } ?: timetoken, found))
    }

    private fun envelope(timetoken: Long, found: List<Message>) = buildJsonObject {
        put("t", buildJsonObject {
            put("t", timetoken.toString())
            put("r", 1)
        })
        put("m", JsonArray(found.map { message ->
            buildJsonObject {
                put("a", "1")
                put("f", 0)
                message.uuid?.let { put("i", it) }
                put("p", buildJsonObject {
                    put("t", message.timetoken.toString())
                    put("r", 1)
                })
                put("k", SUBSCRIBE_KEY)
                put("c", message.channel)
                put("d", message.payload)
                message.meta?.let { put("u", it) }
                message.type?.let { put("e", it) }
            }
        }))
    }.toString()

    private fun json(code: Int, body: String) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

    companion object {
        const val ORIGIN_PROPERTY = "selmenix.pubnub.origin"
        const val SUBSCRIBE_KEY = "sub-stand-in"
        const val PUBLISH_KEY = "pub-stand-in"
        // A subscribe with nothing new returns after 5 seconds, far sooner than the several
        // minutes PubNub holds one open.
        const val LONG_POLL_MS = 5_000L
        private const val ACTION_EVENT = 3
    }
}
