/*
 * Maps a ranking reward's gift object to and from JSON by reading __typename first, rewinding, and
 * letting ItemCountAdapter parse the full object into the gift fragment.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object ItemAdapter3 : Adapter<RankingReward.Gift> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankingReward.Gift {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment is read from the start of the same object
        reader.rewind()
        val gift = ItemCountAdapter.fromJson(reader, customScalarAdapters)
        // The !! throws when __typename never appeared.
        return RankingReward.Gift(
            __typename = typename!!,
            gift = gift,
        )
    }

    /**
     * Writes __typename and then hands the same writer to ItemCountAdapter, without opening or
     * closing an object itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankingReward.Gift) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ItemCountAdapter.toJson(writer, customScalarAdapters, value.gift)
    }
}
