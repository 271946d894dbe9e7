/*
 * Reads a squad as __typename plus the light details CommunityAdapter reads from the same object
 * after a rewind, and writes them back in that order into one object.
 */
package app.graphql.adapters

import app.graphql.SquadLightInfoAndroidQuery.Squad
import app.graphql2.CommunityAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object TypenameOnlyAdapter : Adapter<Squad> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Squad {
        var typename: String? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewinding makes CommunityAdapter start at the object's first field, not where the
        // __typename loop stopped.
        reader.rewind()

        val squadLight = CommunityAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws at !! only after CommunityAdapter's pass.
        return Squad(
            __typename = typename!!,
            squadLight = squadLight,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Squad) {
        StringAdapter.toJson(writer.name("__typename"), customScalarAdapters, value.__typename)
        CommunityAdapter.toJson(writer, customScalarAdapters, value.squadLight)
    }
}
