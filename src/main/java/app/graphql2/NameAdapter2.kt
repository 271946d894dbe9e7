/*
 * Converts the user of a RegionGame to and from a JSON object that holds just its name.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

/** RegionGame's feed user { name }: name is required. */
object NameAdapter2 : Adapter<RegionGame.User> {
    val RESPONSE_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegionGame.User {
        var name: String? = null
        // The loop keeps name and stops on any other result; a user without name throws at name!!.
        while (reader.selectName(RESPONSE_NAMES) == 0) name = StringAdapter.fromJson(reader, customScalarAdapters)
        return RegionGame.User(name!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegionGame.User) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
