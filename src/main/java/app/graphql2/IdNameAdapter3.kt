/*
 * Converts Ranking.OnGameEvent, a pair of required strings id and name, to and from JSON. The
 * overridden fromJson and toJson forward to readIdName and writeIdName, which are public for
 * direct calls.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object IdNameAdapter3: Adapter2<Ranking.OnGameEvent> {
    val FIELD_NAMES = listOf("id", "name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ranking.OnGameEvent = readIdName(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ranking.OnGameEvent) = writeIdName(writer, customScalarAdapters, value)

    fun readIdName(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ranking.OnGameEvent {
        var id: String? = null
        var name: String? = null

        loop@ while (true) {
            // The unlabeled break inside when ends the enclosing while loop, just as the labeled
            // form does in the other adapters.
            when(reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either string missing from the object makes !! throw a NullPointerException.
        return Ranking.OnGameEvent(id!!, name!!)
    }

    fun writeIdName(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ranking.OnGameEvent) {
        // also only scopes the writer as it; its returned value is not used.
        writer.also {
            it.name("id")
            Adapters.stringAdapter.toJson(it, customScalarAdapters, value.id)
            it.name("name")
            Adapters.stringAdapter.toJson(it, customScalarAdapters, value.name)
        }
    }
}
