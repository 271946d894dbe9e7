/*
 * Converts a FetchSeason gift between JSON and Gift. The gift holds an optional item read through
 * CardUnionAdapter, an optional quantity and itemId, and a required ItemType2 type. The type is
 * read as a raw string and matched against each enum entry's rawValue, with UNKNOWN__ used for
 * anything not listed. toJson writes the type back from rawValue.
 */
package app.graphql.adapters

import app.graphql.FetchSeasonQuery.Gift
import app.graphql.FetchSeasonQuery.Item
import app.inputs.ItemType2
import java.io.IOException
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ShopItemAdapter2 : Adapter<Gift> {
    /**
     * Index order here fixes the when branches below: 0 item, 1 quantity, 2 type, 3 itemId.
     */
    private val RESPONSE_NAMES =
        listOf("item", "quantity", "type", "itemId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Gift {
        var item: Item? = null
        var quantity: Int? = null
        var type: ItemType2? = null
        var itemId: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> item = Adapters.b(
                    Adapters.c(
                        CardUnionAdapter, true
                    )
                ).fromJson(reader, customScalarAdapters)

                1 -> quantity = Adapters.k.fromJson(reader, customScalarAdapters)
                2 -> {
                    // rawValue is the string from the response that the enum lookup below compares
                    // against each entry's rawValue.
                    val rawValue = i9.e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")

                    // Unrecognised raw values map to UNKNOWN__
                    var enumValue = ItemType2.values().firstOrNull { enum ->
                        enum.rawValue == rawValue
                    }
                    // firstOrNull stops at the first match, so if two entries shared a rawValue
                    // string, the entry declared earlier would win.
                    if (enumValue == null) {
                        enumValue = ItemType2.UNKNOWN__
                    }
                    type = enumValue
                }

                3 -> itemId = Adapters.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // type!! throws NullPointerException when no type field was read, while item, quantity and
        // itemId may stay null.
        return Gift(
            item = item,
            quantity = quantity,
            type = type!!,
            itemId = itemId
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Gift) {
        writer.W("item")
        Adapters.b(
            Adapters.c(
                CardUnionAdapter, true
            )
        ).toJson(writer, customScalarAdapters, value.item)

        writer.W("quantity")
        Adapters.k.toJson(writer, customScalarAdapters, value.quantity)

        writer.W("type")
        // For a value decoded as UNKNOWN__, this writes UNKNOWN__'s own rawValue rather than the
        // string that came in. An unrecognised type therefore does not round-trip unchanged.
        writer.l0(value.type.rawValue)

        writer.W("itemId")
        Adapters.i.toJson(writer, customScalarAdapters, value.itemId)
    }
}
