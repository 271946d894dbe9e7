/*
 * Converts a squad category's featured squad between JSON and SquadCategory.FeatureSquad, reading
 * __typename here and leaving squadLight's fields to CommunityAdapter; writing emits __typename
 * first, then lets CommunityAdapter continue the same JSON object.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

/** featureSquads entry { __typename ...SquadLight }: CommunityAdapter reads the same object again. */
object TypenameAdapter2 : Adapter<SquadCategory.FeatureSquad> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadCategory.FeatureSquad {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Without rewinding, CommunityAdapter would start after the keys this loop consumed.
        reader.rewind()
        return SquadCategory.FeatureSquad(typename!!, CommunityAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadCategory.FeatureSquad) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CommunityAdapter.toJson(writer, customScalarAdapters, value.squadLight)
    }
}
