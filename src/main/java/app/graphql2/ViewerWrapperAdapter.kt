/*
 * Reads and writes FeedContentFrag.Ranking. __typename is read first, then the reader is rewound
 * so ItemDetailsAdapter.read parses the same object into the ranking fragment. toJson writes
 * __typename before the fragment's fields.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.d_2.stringAdapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ViewerWrapperAdapter : Adapter2<FeedContentFrag.Ranking> {
    val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedContentFrag.Ranking {
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // hand the same object over to the fragment adapter
        reader.rewind()
        val rankingFrag = ItemDetailsAdapter.read(reader, customScalarAdapters)
        // typename!! throws NullPointerException when the object had no __typename, though only
        // after the fragment has already been parsed.
        return FeedContentFrag.Ranking(typename!!, rankingFrag)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedContentFrag.Ranking) {
        writer.name("__typename")
        stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ItemDetailsAdapter.write(writer, customScalarAdapters, value.feedRankingFrag)
    }
}
