/*
 * Handles the data object of the thread query, whose required field feedsGetThread is a JSON array
 * of entries. Each element is read and written by TypenameWithFragmentAdapter3, imported under the
 * alias CommentFragments, which is wrapped in objectAdapter with presentFields = true and then in
 * listAdapter. toJson repeats the exact chain, so elements round-trip through the same code.
 */
package app.graphql.adapters

import app.graphql.FeedsGetThreadQuery
import app.graphql.adapters.TypenameWithFragmentAdapter3 as CommentFragments
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object FeedsGetThreadAdapter : Adapter2<FeedsGetThreadQuery.Data> {
    val RESPONSE_NAMES = listOf("feedsGetThread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedsGetThreadQuery.Data {
        var feedsGetThread: List<FeedsGetThreadQuery.FeedsGetThread>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> feedsGetThread = Adapters.listAdapter(Adapters.objectAdapter(CommentFragments, presentFields = true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response never names feedsGetThread, the variable stays null and feedsGetThread!!
        // throws NullPointerException before Data is built.
        return FeedsGetThreadQuery.Data(
            feedsGetThread = feedsGetThread!!
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedsGetThreadQuery.Data) {
        writer.name("feedsGetThread")
        Adapters.listAdapter(Adapters.objectAdapter(CommentFragments, presentFields = true)).toJson(writer, customScalarAdapters, value.feedsGetThread)
    }
    
}
