/*
 * Builds a SquadCategorySquad of SquadCategoryQuery from JSON in two passes. First it reads
 * "__typename", then it rewinds the reader and lets CommunityAdapter read the same object again to
 * fill squadLight. toJson writes "__typename" and then CommunityAdapter's fields into one object.
 */
package app.graphql.adapters

import app.graphql.SquadCategoryQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.CommunityAdapter

object TypedFragmentAdapter : Adapter2<SquadCategoryQuery.SquadCategorySquad> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadCategoryQuery.SquadCategorySquad {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }

        // rewind runs before CommunityAdapter reads, so the second pass starts from the object
        // again and not from where the loop stopped.
        reader.rewind()
        val squadLight = CommunityAdapter.fromJson(reader, customScalarAdapters)
        return SquadCategoryQuery.SquadCategorySquad(
            squadLight = squadLight,
            __typename = __typename!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadCategoryQuery.SquadCategorySquad) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before this call, so CommunityAdapter's fields go straight after
        // "__typename" in the same JSON object.
        CommunityAdapter.toJson(writer, customScalarAdapters, value.squadLight)
    }
}
