/*
 * Uses the same two-pass scheme for FeedInteractionFrag.Author. read picks up __typename, rewinds,
 * and then FeedAuthorAdapter.read parses the object again into feedAuthorFrag. write puts
 * __typename first and appends FeedAuthorAdapter's output to the same object.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.FeedInteractionFrag.Author

object TypenameNodeAdapter : Adapter2<Author> {

    val TYPENAME_KEYS = listOf("__typename")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Author {
        var typename: String? = null
        // The loop exits on the first result other than 0, so __typename must be the first key
        // selectName matches, or the !! below throws.
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val feedAuthorFrag = FeedAuthorAdapter.read(reader, customScalarAdapters)
        return Author(
            typename = typename!!,
            feedAuthorFrag = feedAuthorFrag
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Author) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.typename)
        FeedAuthorAdapter.write(writer, customScalarAdapters, value.feedAuthorFrag)
    }
}
