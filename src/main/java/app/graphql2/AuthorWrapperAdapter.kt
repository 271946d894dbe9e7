/*
 * Reads and writes a FeedGameLightFrag.AwayTeam as one JSON object. The __typename field is read
 * first. The reader is then rewound so NamedColorAdapter parses the same object into the nested
 * team fragment. Writing emits __typename and then the fragment's own fields into that same
 * object.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.d_2.stringAdapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object AuthorWrapperAdapter : Adapter2<FeedGameLightFrag.AwayTeam> {
    val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedGameLightFrag.AwayTeam {
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // hand the same object over to the fragment adapter
        reader.rewind()
        val team = NamedColorAdapter.fromJson(reader, customScalarAdapters)
        // Throws NullPointerException when the object had no __typename, but only after
        // NamedColorAdapter has already read the fragment.
        return FeedGameLightFrag.AwayTeam(typename!!, team)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedGameLightFrag.AwayTeam) {
        writer.name("__typename")
        stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        NamedColorAdapter.toJson(writer, customScalarAdapters, value.feedTeamFrag)
    }
}
