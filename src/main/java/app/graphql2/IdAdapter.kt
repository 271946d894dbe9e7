/*
 * Reads and writes SquadUser.OnGameEvent, an object that carries only an id string.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object IdAdapter: Adapter<SquadUser.OnGameEvent> {
    val RESPONSE_NAMES = listOf("id")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SquadUser.OnGameEvent {
        var id: String? = null
        // The loop ends on any selectName result other than 0. If id never arrives, it stays null
        // and the !! below throws NullPointerException.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SquadUser.OnGameEvent(
            id = id!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SquadUser.OnGameEvent
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
