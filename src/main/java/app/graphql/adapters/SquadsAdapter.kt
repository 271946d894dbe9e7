/*
 * Reads and writes SquadCategoryData, whose squads field is a nullable list of nullable items,
 * each handled by TypedFragmentAdapter.
 */
package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.SquadCategoryQuery.SquadCategoryData
import m9.JsonReader
import m9.JsonWriter

object SquadsAdapter : Adapter<SquadCategoryData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadCategoryData {
        var squads: List<app.graphql.SquadCategoryQuery.SquadCategorySquad>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There are two levels of Adapters.nullable. The outer one lets the whole list be
                // null, and the inner one lets each entry be null, so a list such as [item, null]
                // keeps its null entry. A missing squads key also leaves squads null.
                0 -> squads = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(TypedFragmentAdapter, true)))).fromJson(reader, customScalarAdapters) as List<app.graphql.SquadCategoryQuery.SquadCategorySquad>?
                else -> break
            }
        }

        return SquadCategoryData(
                squads
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadCategoryData) {
        writer.name("squads")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(TypedFragmentAdapter, true)))).toJson(writer, customScalarAdapters, value.squads)
    }

    val RESPONSE_NAMES = listOf("squads")
}
