package app.graphql.adapters

import app.graphql.SquadLightInfoAndroidQuery.Squad
import app.graphql2.CommunityAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Squad is __typename plus the CommunityAdapter fragment, both read from the same JSON object.
 */
object TypenameOnlyAdapter : Adapter<Squad> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Squad {
        var typename: String? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewinds so CommunityAdapter reads the object from its start, including any fields before
        // __typename.
        reader.rewind()

        val squadLight = CommunityAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws NullPointerException.
        return Squad(
            typename = typename!!,
            squadLight = squadLight,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Squad) {
        StringAdapter.toJson(writer.name("__typename"), customScalarAdapters, value.typename)
        CommunityAdapter.toJson(writer, customScalarAdapters, value.squadLight)
    }
}
