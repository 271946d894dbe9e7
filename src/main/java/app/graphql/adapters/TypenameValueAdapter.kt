/*
 * Converts the DranoVioLight result, whose detail fields come from a fragment. __typename is
 * handled here, and SeasonAdapter2 reads and writes the remaining fields of the same JSON object
 * as dranoVioShortDetail. Writing emits __typename first, then the fragment's fields, into the
 * object already open.
 */
package app.graphql.adapters

import app.graphql.DranoVioLightQuery
import app.graphql2.SeasonAdapter2
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object TypenameValueAdapter: Adapter<DranoVioLightQuery.DranoVioLight> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DranoVioLightQuery.DranoVioLight
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SeasonAdapter2.write(writer, customScalarAdapters, value.dranoVioShortDetail)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DranoVioLightQuery.DranoVioLight {
        // Reading takes two passes over one object: this loop picks up __typename, then the rewind
        // lets SeasonAdapter2 start from the first field. So the rewind must come after the loop
        // and before the fragment read.
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        val _dranoVioShortDetail = SeasonAdapter2.read(reader, customScalarAdapters)
        return DranoVioLightQuery.DranoVioLight(
            __typename = _typename!!,
            dranoVioShortDetail = _dranoVioShortDetail,
        )
    }
}
