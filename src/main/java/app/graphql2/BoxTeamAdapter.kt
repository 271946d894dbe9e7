/*
 * Converts a box card's team JSON object to and from Box.Team, reading the fields in any order and
 * writing name, then shirtUrlHome.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableStringAdapter
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

/** Box card team { name shirtUrlHome }: name is required. */
object BoxTeamAdapter : Adapter<Box.Team> {
    val RESPONSE_NAMES = listOf("name", "shirtUrlHome")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Box.Team {
        var name: String? = null
        var shirtUrlHome: String? = null
        while (true) {
            // Index 0 is name and 1 is shirtUrlHome; any other result ends the object.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shirtUrlHome = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A team without name throws at name!!, and a missing shirtUrlHome leaves null.
        return Box.Team(name!!, shirtUrlHome)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Box.Team) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("shirtUrlHome")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shirtUrlHome)
    }
}
