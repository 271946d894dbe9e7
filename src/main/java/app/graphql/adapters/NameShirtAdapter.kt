/*
 * Converts a team of FetchSeasonQuery between JSON and FetchSeasonQuery.Team, with a required
 * "name" and an optional "shirtUrlHome".
 */
package app.graphql.adapters

import app.graphql.FetchSeasonQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object NameShirtAdapter : Adapter<FetchSeasonQuery.Team> {
    val RESPONSE_NAMES = listOf("name", "shirtUrlHome")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSeasonQuery.Team {
        var name: String? = null
        var shirtUrlHome: String? = null
        loop@ while (true) {
            // Index 0 is "name" and 1 is "shirtUrlHome", following RESPONSE_NAMES. Reordering that
            // list without changing these branches would swap the fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shirtUrlHome = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Returning from inside the loop ends parsing. A missing name throws
                    // NullPointerException through !!, while a missing shirtUrlHome stays null.
                    return FetchSeasonQuery.Team(
                            name = name!!,
                            shirtUrlHome = shirtUrlHome
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchSeasonQuery.Team) {
        // Both keys are always written, and shirtUrlHome goes through the nullable string adapter
        // so that a null value is allowed.
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("shirtUrlHome")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.shirtUrlHome)
    }
}
