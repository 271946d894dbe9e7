/*
 * Converts a UserCard.Category to and from a JSON object with four fields: id, name, cardsCount
 * and order. toJson writes all four names in that order, nullable ones included. fromJson accepts
 * the keys in any order, keeps each value in a local variable, and builds the category once the
 * loop stops.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import i9.NullableIntAdapter
import i9.NullableStringAdapter
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object CardSquadAdapter : Adapter<UserCard.Category> {
    /**
     * A name's position in this list is the number its when branch in fromJson matches, so
     * reordering the list without the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf("id", "name", "cardsCount", "order")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCard.Category) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("cardsCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.cardsCount)
        writer.name("order")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.order)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCard.Category {
        var id: String? = null
        var name: String? = null
        var cardsCount: Int? = null
        var order: Int? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> cardsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> order = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id and cardsCount are required, and !! throws NullPointerException if either key never
        // appeared; name and order stay null when absent.
        return UserCard.Category(
            id = id!!,
            name = name,
            cardsCount = cardsCount!!,
            order = order,
        )
    }

}
