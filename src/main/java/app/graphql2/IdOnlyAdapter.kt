/*
 * Reads and writes the single id field of SquadUser.OnLeague. read loops over the object's keys
 * until selectName returns anything other than 0. write emits only the id key. fromJson and toJson
 * delegate to read and write.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object IdOnlyAdapter : Adapter2<SquadUser.OnLeague> {
    val fieldNames = listOf("id")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadUser.OnLeague {
        var id: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id is mandatory: an object without it makes !! throw instead of producing an OnLeague
        // with no id.
        id!!

        return SquadUser.OnLeague(
            id = id
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadUser.OnLeague) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadUser.OnLeague {
        return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadUser.OnLeague) {
        write(writer, customScalarAdapters, value)
    }
}
