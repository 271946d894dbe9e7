/*
 * Reads and writes a DailyDeal offer with an integer id and price, an optional club price, an
 * OfferType enum, an optional release date-time and an optional item. Scalars go through the
 * integer adapters, the date-time through the adapter supplied by customScalarAdapters, and the
 * item through CardTypeAdapter. toJson emits the keys in RESPONSE_NAMES order.
 */
package app.graphql2

import app.inputs.DateTimeScalar
import app.inputs.OfferType
import h90.DateTime
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.d_2.IntAdapter
import i9.d_2.NullableIntAdapter
import i9.d_2.nullable
import i9.d_2.obj

object OfferAdapter3 : Adapter2<DailyDeal> {
    val RESPONSE_NAMES = listOf(
        "id",
        "price",
        "clubPrice",
        "type",
        "nextReleaseDateTime",
        "item"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DailyDeal {
        var id: Int? = null
        var price: Int? = null
        var clubPrice: Int? = null
        var type: OfferType? = null
        var nextReleaseDateTime: DateTime? = null
        var item: DailyDeal.Item? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> price = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> clubPrice = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> {
                    // The type arrives as a string. A value that matches no OfferType rawValue
                    // falls back to UNKNOWN__ instead of failing, but a null from nextString
                    // throws at the !!.
                    val rawValue = reader.nextString()!!
                    type = OfferType.values().find { it.rawValue == rawValue } ?: OfferType.UNKNOWN__
                }
                4 -> nextReleaseDateTime = nullable(customScalarAdapters.dateTimeWrapperAdapter())
                    .fromJson(reader, customScalarAdapters)
                5 -> item = nullable(obj(CardTypeAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, price and type are required and throw here when absent; clubPrice,
        // nextReleaseDateTime and item may stay null.
        return DailyDeal(
            id = id!!,
            price = price!!,
            clubPrice = clubPrice,
            type = type!!,
            nextReleaseDateTime = nextReleaseDateTime,
            item = item
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DailyDeal) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("price")
        IntAdapter.toJson(writer, customScalarAdapters, value.price)
        writer.name("clubPrice")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.clubPrice)
        writer.name("type")
        // Only the rawValue is kept, so a type read as UNKNOWN__ is written back with UNKNOWN__'s
        // own rawValue, not the string that was received.
        writer.value(value.type.rawValue)
        writer.name("nextReleaseDateTime")
        nullable(customScalarAdapters.dateTimeWrapperAdapter())
            .toJson(writer, customScalarAdapters, value.nextReleaseDateTime)
        writer.name("item")
        nullable(obj(CardTypeAdapter, true))
            .toJson(writer, customScalarAdapters, value.item)
    }
}
