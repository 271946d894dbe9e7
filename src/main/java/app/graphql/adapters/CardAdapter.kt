/*
 * Reads and writes the card fields of a BoxOpenMutation result as an OnCard, through two plain
 * functions rather than an Adapter implementation. readCard collects each known key into a local,
 * matched by its index in RESPONSE_NAMES, and builds OnCard once the loop ends; writeCard emits
 * the same twelve keys in the same order. Only id and level are required, and the nested team
 * object goes through NameShirtUrlAdapter in both directions.
 */
package app.graphql.adapters

import app.graphql.BoxOpenMutation.OnCard
import app.graphql.BoxOpenMutation.Team
import i9.Adapters
import m9.JsonReader
import m9.JsonWriter
import i9.CustomScalarAdapters

object CardAdapter {
    /**
     * The when branches in readCard use these positions. Inserting or reordering a name without
     * renumbering the branches would store values in the wrong field.
     */
    val RESPONSE_NAMES =
        listOf(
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
            "team",
        )

    fun readCard(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OnCard {
        // Each local starts null and is set only when its key is selected. If a key is selected
        // twice, the later value is kept.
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
        var team: Team? = null

        while (true) {
            // The index picks the field: 2 reads level as a non-null Int, and 9 reads stock as a
            // nullable Int. Any result without a branch, including one outside 0..11, leaves the
            // loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> level = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> userQuantity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> userLevel = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> bonusCurrentLevel = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                6 -> bonusNextLevel = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                7 -> diamondsNextLevel = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> cardsQuantityNextLevel = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                9 -> stock = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> printed = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> team = Adapters.nullable(Adapters.obj(NameShirtUrlAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and level use !!, so a response that lacks either key, or carries null for it, throws
        // NullPointerException here instead of returning a partial card.
        return OnCard(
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
            team = team,
        )
    }

    fun writeCard(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnCard,
    ) {
        // Every key is written, and nullable ones are written as JSON null when unset. The output
        // therefore always has all twelve names, in RESPONSE_NAMES order.
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("level")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.level)
        writer.name("userQuantity")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.userQuantity)
        writer.name("userLevel")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.userLevel)
        writer.name("bonusCurrentLevel")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.bonusCurrentLevel)
        writer.name("bonusNextLevel")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.bonusNextLevel)
        writer.name("diamondsNextLevel")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.diamondsNextLevel)
        writer.name("cardsQuantityNextLevel")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.cardsQuantityNextLevel)
        writer.name("stock")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.stock)
        writer.name("printed")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.printed)
        writer.name("team")
        // team is written through the same nullable NameShirtUrlAdapter wrapper that readCard uses
        // for this key.
        Adapters.nullable(Adapters.obj(NameShirtUrlAdapter, false)).toJson(writer, customScalarAdapters, value.team)
    }
}
