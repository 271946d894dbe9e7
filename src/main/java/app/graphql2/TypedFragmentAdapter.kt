/*
 * Builds FeedAuthorFragment.FeedUser from one JSON object in two passes. The first pass reads only
 * __typename. After rewinding the reader, UserProfileAdapter2 reads the same object again for the
 * fragment's fields. toJson writes __typename and then the fragment's fields into the same object.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypedFragmentAdapter : Adapter2<FeedAuthorFragment.FeedUser> {
    val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedAuthorFragment.FeedUser {
        var typename: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's fields
        reader.rewind()
        // UserProfileAdapter2 starts again at the beginning of the object, so it also sees the
        // __typename key.
        val feedUserLight = UserProfileAdapter2.fromJson(reader, customScalarAdapters)

        // This check runs after the fragment has been parsed, so a missing __typename throws only
        // once the second pass is done.
        typename!!

        return FeedAuthorFragment.FeedUser(
            typename = typename,
            feedUserLight = feedUserLight
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedAuthorFragment.FeedUser) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields go straight into the current object, with no key of their own, so
        // they sit beside __typename.
        UserProfileAdapter2.toJson(writer, customScalarAdapters, value.feedUserLight)
    }
}
