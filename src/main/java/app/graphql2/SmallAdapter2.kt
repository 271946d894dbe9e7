/*
 * Maps SquadUser.Logo to and from a JSON object with one nullable string field, small.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableStringAdapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.SquadUser.Logo

object SmallAdapter2: Adapter<Logo> {
    val RESPONSE_NAMES = listOf("small")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Logo {
        var small: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // small stays null when the field is absent or holds null, so a missing field does not
        // make fromJson fail here.
        return Logo(
            small = small
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Logo
    ) {
        // The small name is written even when its value is null.
        writer.name("small")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
    }
}
