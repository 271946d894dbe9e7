/*
 * Converts a RewardGift Item1 card pack entry to and from JSON through three optional integers:
 * cardPackId, level and quantity. Unlike the required-field adapters, it builds a value even from
 * an empty object.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import app.graphql2.RewardGift.Item1

val CardPackAdapter = object: Adapter2<Item1> {
    val fieldNames: List<String>
        get() = listOf("cardPackId", "level", "quantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item1 {
        var cardPackId: Int? = null
        var level: Int? = null
        var quantity: Int? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // Every field is optional, so one absent from the JSON stays null. For example,
                // {"level": 3} gives cardPackId = null, level = 3 and quantity = null.
                0 -> cardPackId = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> level = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> quantity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Item1(
            cardPackId = cardPackId,
            level = level,
            quantity = quantity,
        )
    }

    // Each of the three names is written even when its value is null, so the output always carries
    // all three keys.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item1) {
        writer.name("cardPackId").let { Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.cardPackId) }
        writer.name("level").let { Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.level) }
        writer.name("quantity").let { Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity) }
    }
}
