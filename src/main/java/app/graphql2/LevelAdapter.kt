/*
 * Maps RewardGift.OnCard, imported here as RewardGiftOnCard, to and from a JSON object with a
 * string id and an integer level, both required.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import i9.StringAdapter
import app.graphql2.RewardGift.OnCard as RewardGiftOnCard
import m9.JsonReader
import m9.JsonWriter

object LevelAdapter : Adapter<RewardGiftOnCard> {
    val RESPONSE_NAMES = listOf("id", "level")
    /**
     * Fields are written in the order id, level, matching RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardGiftOnCard) {
        val (id, level) = value
        writer.W("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
        writer.W("level")
        IntAdapter.toJson(writer, customScalarAdapters, level)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardGiftOnCard {
        var id: String? = null
        var level: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> level = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A reply missing either field fails here, because the unset local stays null and its !!
        // throws NullPointerException.
        return RewardGiftOnCard(
            id = id!!,
            level = level!!,
        )
    }

}
