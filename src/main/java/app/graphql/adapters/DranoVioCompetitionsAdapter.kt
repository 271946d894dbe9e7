/*
 * Converts the data object of DefaultTormeFenQuery between JSON and Data. Its dranoVioCompetitions
 * field is an optional list of objects, and TypedEntryAdapter decodes each one. toJson builds the
 * identical adapter chain, so the read and write chains must change together.
 */
package app.graphql.adapters

import app.graphql.DefaultTormeFenQuery.Data
import app.graphql.DefaultTormeFenQuery.DranoVioCompetition
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object DranoVioCompetitionsAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf(
        "dranoVioCompetitions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var dranoVioCompetitions: List<DranoVioCompetition>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Adapters.nullable covers only the whole list. The elements are not wrapped,
                // which matches the non-null element type of List<DranoVioCompetition>.
                0 -> dranoVioCompetitions = Adapters.nullable(Adapters.list(Adapters.obj(TypedEntryAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no !! here, so a missing field leaves dranoVioCompetitions null.
        return Data(dranoVioCompetitions = dranoVioCompetitions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("dranoVioCompetitions")
        Adapters.nullable(Adapters.list(Adapters.obj(TypedEntryAdapter, true))).toJson(writer, customScalarAdapters, value.dranoVioCompetitions)
    }
}
