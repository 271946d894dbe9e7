/*
 * Builds the DranoVio object of GetDranoVioQuery from two passes over the same JSON object. The
 * first pass picks out __typename; then the reader is rewound and CompetitionAdapter.read parses
 * the remaining fields into dranoVioDetails. toJson writes __typename first and lets
 * CompetitionAdapter.write add its fields with no field name of their own.
 */
package app.graphql.adapters

import app.graphql.GetDranoVioQuery
import app.graphql2.CompetitionAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/**
 * Adapter for DranoVio of GetDranoVioQuery. Only __typename is read by name; the
 * remaining fields come from CompetitionAdapter.
 */
object ItemFragmentAdapter : Adapter<GetDranoVioQuery.DranoVio> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetDranoVioQuery.DranoVio {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // Must come after rewind, since the first loop has already moved the reader past the
        // object's fields.
        val dranoVioDetails = CompetitionAdapter.read(reader, customScalarAdapters)
        // typename!! throws NullPointerException when __typename was absent, even though
        // dranoVioDetails has already been read.
        return GetDranoVioQuery.DranoVio(
            __typename = typename!!,
            dranoVioDetails = dranoVioDetails
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetDranoVioQuery.DranoVio
    ) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CompetitionAdapter.write(writer, customScalarAdapters, value.dranoVioDetails)
    }

    val RESPONSE_NAMES = listOf(
        "__typename"
    )
}
