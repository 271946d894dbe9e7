/*
 * Reads and writes a Friend.Assets1 from a JSON object in which a __typename key sits next to the
 * fields that TrophyDiamondsAdapter handles. fromJson scans the object once for __typename only,
 * rewinds it, and then lets TrophyDiamondsAdapter read the same object. toJson writes both parts
 * into one flat object.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object GiftItemAdapter : Adapter<Friend.Assets1> {

    private val TYPENAME_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friend.Assets1 {
        var typeName: String? = null
        while (true) {
            when (reader.selectName(TYPENAME_FIELDS)) {
                0 -> typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the same object
        reader.rewind()

        val result = TrophyDiamondsAdapter.fromJson(reader, customScalarAdapters)
        // If the object had no __typename key, typeName!! throws NullPointerException.
        return Friend.Assets1(typeName!!, result)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Friend.Assets1
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TrophyDiamondsAdapter.toJson(writer, customScalarAdapters, value.friendRankingAssets)
    }
}
