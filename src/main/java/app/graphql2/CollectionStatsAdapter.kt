/*
 * Converts a card reward object between JSON and GiftLockReward.OnCard, one field at a time.
 * fromJson looks up each key in RESPONSE_NAMES and uses the key's index to pick a scalar adapter.
 * It stores each result in a local variable and builds the object once the loop ends. The nested
 * team object is handed to NameShirtUrlAdapter. toJson writes the same twelve keys in the same
 * order, so a value that is read and then written keeps its field order.
 */
package app.graphql2

import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.d_2.IntAdapter
import i9.d_2.NullableIntAdapter
import i9.d_2.NullableDoubleAdapter
import i9.d_2.NullableStringAdapter
import i9.d_2.StringAdapter
import i9.d_2.nullable
import i9.d_2.obj

object CollectionStatsAdapter : Adapter2<GiftLockReward.OnCard> {
    /**
     * Each name's position is the branch number used in fromJson. Inserting or reordering a name
     * here without renumbering the when branches would send a value to the wrong field; for
     * example, "level" sits at index 2 and is read with IntAdapter.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "description",
        "level",
        "userQuantity",
        "userLevel",
        "bonusCurrentLevel",
        "bonusNextLevel",
        "diamondsNextLevel",
        "cardsQuantityNextLevel",
        "stock",
        "printed",
        "team"
    )

    /**
     * Keys may arrive in any order because each one is matched by name, and a key that never
     * appears leaves its variable null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftLockReward.OnCard {
        var id: String? = null
        var description: String? = null
        var level: Int? = null
        var userQuantity: Int? = null
        var userLevel: Int? = null
        var bonusCurrentLevel: Double? = null
        var bonusNextLevel: Double? = null
        var diamondsNextLevel: Int? = null
        var cardsQuantityNextLevel: Int? = null
        var stock: Int? = null
        var printed: Int? = null
        var team: GiftLockReward.Team? = null

        while (true) {
            // Any index without a branch ends the loop, and the values collected so far are then
            // assembled.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> level = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> userQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> userLevel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> bonusCurrentLevel = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                6 -> bonusNextLevel = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                7 -> diamondsNextLevel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> cardsQuantityNextLevel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                9 -> stock = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> printed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // The team value may be null. Otherwise the obj wrapper passes its object body to
                // NameShirtUrlAdapter.
                11 -> team =
                    nullable(obj(NameShirtUrlAdapter))
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id and level are forced with !!, so a response missing either one throws a
        // NullPointerException here, while the other ten fields just stay null.
        return GiftLockReward.OnCard(
            id = id!!,
            description = description,
            level = level!!,
            userQuantity = userQuantity,
            userLevel = userLevel,
            bonusCurrentLevel = bonusCurrentLevel,
            bonusNextLevel = bonusNextLevel,
            diamondsNextLevel = diamondsNextLevel,
            cardsQuantityNextLevel = cardsQuantityNextLevel,
            stock = stock,
            printed = printed,
            team = team
        )
    }

    /**
     * Writes only name and value pairs, with no beginObject or endObject call, so the surrounding
     * object is opened and closed outside this method.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftLockReward.OnCard) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("level")
        IntAdapter.toJson(writer, customScalarAdapters, value.level)
        writer.name("userQuantity")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.userQuantity)
        writer.name("userLevel")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.userLevel)
        writer.name("bonusCurrentLevel")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.bonusCurrentLevel)
        writer.name("bonusNextLevel")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.bonusNextLevel)
        writer.name("diamondsNextLevel")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.diamondsNextLevel)
        writer.name("cardsQuantityNextLevel")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.cardsQuantityNextLevel)
        writer.name("stock")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.stock)
        writer.name("printed")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.printed)
        writer.name("team")
        // A null team goes through the nullable wrapper and never reaches NameShirtUrlAdapter.
        nullable(obj(NameShirtUrlAdapter))
            .toJson(writer, customScalarAdapters, value.team)
    }
}
