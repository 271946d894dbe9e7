/*
 * Reads and writes a Friend.League that holds only an id string, and write emits that single id
 * key.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.Friend.League

object IdAdapter2 : Adapter2<League> {

    val ID_KEYS = listOf("id")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : League {
        var id: String? = null
        // The loop stops at the first result other than 0, so if no id arrives, id stays null and
        // the !! below throws.
        while (reader.selectName(ID_KEYS) == 0) {
            id = Adapters.StringAdapter.read(reader, customScalarAdapters)
        }
        return League(
            id = id!!
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: League) {
        writer.name("id")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    }
}
