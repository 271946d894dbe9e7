/*
 * Maps UserInfo.Event to and from a JSON object that holds two strings, id and name, and both are
 * required.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.UserInfo.Event

object IdNameAdapter: Adapter<Event> {
    val RESPONSE_NAMES = listOf("id", "name")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Event {
        var id: String? = null
        var name: String? = null
        // Fields are matched by their index in RESPONSE_NAMES, so id and name may arrive in either
        // order.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both values must be non-null here, so a missing id or name throws at its !!.
        return Event(
            id = id!!,
            name = name!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Event
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
