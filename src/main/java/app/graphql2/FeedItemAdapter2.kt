/*
 * Converts a feed author between JSON and RegionGame.Author, whose concrete shape depends on its
 * __typename. Reading first scans for __typename. Then, for each fragment type condition that
 * matches it, the reader is rewound and that fragment's adapter reads the same object. Writing
 * emits __typename followed by the fields of whichever fragments are present.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.runtime.FragmentTypes.matchesType
import app.graphql.runtime.FragmentTypes.typeCondition
import m9.JsonReader
import m9.JsonWriter

object FeedItemAdapter2 : Adapter2<RegionGame.Author> {
    val TYPENAME_KEYS: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegionGame.Author {
        var __typename: String? = null
        while (true) {
            // Only a result of 0 stores the name, and any other result ends the scan; if
            // __typename was never read, the check below throws IllegalStateException.
            when (reader.selectName(TYPENAME_KEYS)) {
                0 -> __typename = Adapters.STRING_ADAPTER.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        check(__typename != null) { "__typename was not found" }

        var onFeedAuthorNews: RegionGame.OnFeedAuthorNews? = null
        var onFeedUser: RegionGame.OnFeedUser? = null

        // Each matching fragment re-reads the object from its start.
        if (typeCondition("FeedAuthorNews").matchesType(customScalarAdapters.typeContext.possibleTypeNames(), __typename, customScalarAdapters.typeContext)) {
            reader.rewind()
            onFeedAuthorNews = NameAdapter.fromJson(reader, customScalarAdapters)
        }

        // This is not an else branch: both conditions are tested, so both fragments may be filled.
        if (typeCondition("FeedUser").matchesType(customScalarAdapters.typeContext.possibleTypeNames(), __typename, customScalarAdapters.typeContext)) {
            reader.rewind()
            onFeedUser = UserQueryAdapter.fromJson(reader, customScalarAdapters)
        }

        return RegionGame.Author(__typename = __typename, onFeedAuthorNews = onFeedAuthorNews, onFeedUser = onFeedUser)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegionGame.Author) {
        writer.name("__typename")
        Adapters.STRING_ADAPTER.toJson(writer, customScalarAdapters, value.__typename)

        // A null fragment writes nothing.
        value.onFeedAuthorNews?.let { NameAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedUser?.let { UserQueryAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
