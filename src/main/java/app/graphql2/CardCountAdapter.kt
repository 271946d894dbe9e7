/*
 * Reads a JSON object into SelmenixCard.Category and writes one back. fromJson collects id, name,
 * cardsCount and order into local variables and then builds the Category. toJson emits the same
 * four keys in the same order.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.SelmenixCard.Category

object CardCountAdapter : Adapter2<Category> {

    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson must stay in this order.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "cardsCount", "order")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Category {
        var id: String? = null
        var name: String? = null
        var cardsCount: Int? = null
        var order: Int? = null

        // Fields may arrive in any order. Keys not in RESPONSE_NAMES are never assigned, and a
        // repeated key keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> cardsCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                3 -> order = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and cardsCount are required, so a response without them throws NullPointerException
        // here. name and order stay null when absent.
        return Category(
            id = id!!,
            name = name,
            cardsCount = cardsCount!!,
            order = order
        )
    }

    /**
     * The nullable adapters write JSON null when name or order is null, so every key is always
     * present in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Category) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("cardsCount")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.cardsCount)
        writer.name("order")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.order)
    }

}
