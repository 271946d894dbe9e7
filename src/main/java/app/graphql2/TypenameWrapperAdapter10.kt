/*
 * Decodes FeedFrag.LorroLix by reading __typename, rewinding the reader and letting MatchAdapter
 * read the full object into regionGame. toJson writes __typename and then MatchAdapter's fields.
 */
package app.graphql2

import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.d_2.StringAdapter

object TypenameWrapperAdapter10 : Adapter2<FeedFrag.LorroLix> {
    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedFrag.LorroLix {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads it too
        reader.rewind()
        val regionGame = MatchAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required, so if the object lacked it, the !! throws once MatchAdapter has
        // finished.
        return FeedFrag.LorroLix(__typename!!, regionGame)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedFrag.LorroLix) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No object is opened here, so MatchAdapter's output lands beside __typename in the same
        // object.
        MatchAdapter.run { toJson(writer, customScalarAdapters, value.regionGame) }
    }
}
