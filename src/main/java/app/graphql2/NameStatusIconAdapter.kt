/*
 * Converts between a JSON object and FeedAuthorNewFragment, which has a name, a FeedAuthorStatus
 * status and an icon. All three fields are required when reading. status travels as the enum's
 * rawValue string.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import app.inputs.FeedAuthorStatus
import m9.JsonReader
import m9.JsonWriter

object NameStatusIconAdapter {
    private val RESPONSE_NAMES = listOf("name", "status", "icon")

    fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedAuthorNewFragment {
        var name: String? = null
        var status: FeedAuthorStatus? = null
        var icon: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // Matches the string against each constant's rawValue. A value this client does
                // not know, such as a status added later on the server, becomes UNKNOWN__ instead
                // of failing.
                1 -> {
                    status = reader.nextString()!!
                        .let { rawValue -> FeedAuthorStatus.values().find { it.rawValue == rawValue } }
                        ?: FeedAuthorStatus.UNKNOWN__
                }

                2 -> icon = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing name, status or icon throws NullPointerException, so a partial object cannot
        // be read.
        return FeedAuthorNewFragment(
            name!!, status!!, icon!!
        )
    }

    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedAuthorNewFragment,
    ) {
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("status")
        // Writes rawValue rather than the enum name, which lets the string round-trip through the
        // lookup in fromJson.
        writer.value(value.status.rawValue)
        writer.name("icon")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.icon)
    }

}
