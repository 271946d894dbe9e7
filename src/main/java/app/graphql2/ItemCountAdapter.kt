/*
 * Converts Gift to and from an object with value, count and item. value is an enum carried by its
 * rawValue, and item is an optional nested object handled through ItemAdapter2.
 */
package app.graphql2

import app.inputs.GiftValue

object ItemCountAdapter : i9.b_2<Gift> {
    val FIELD_NAMES: List<String> = listOf(
        "value",
        "count",
        "item",
    )

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): Gift {
        var _value: GiftValue? = null
        var _count: Int? = null
        var _item: Gift.Item? = null

        while(true) {
            when (reader.G0(FIELD_NAMES)) {
                // The lookup is a linear search over GiftValue.values(), taking the first constant
                // whose rawValue equals the string read.
                0 -> {
                    // Unrecognised raw values map to UNKNOWN__
                    _value = i9.e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                        .let { GiftValue.values().find { value -> value.rawValue == it } }
                        ?: GiftValue.UNKNOWN__
                }
                1 -> _count = i9.d_2.b.b(reader, customScalarAdapters)
                2 -> _item = i9.d_2.b(i9.d_2.c(ItemAdapter2, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // value and count are forced with !!, so a missing one throws NullPointerException; item
        // may be null.
        return Gift(
            _value!!,
            _count!!,
            _item,
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: Gift) {
        writer.W("value")
        // Only rawValue is written, so a Gift read from an unrecognised string goes back out as
        // UNKNOWN__'s rawValue, not the original text.
        writer.l0(value.value.rawValue)
        writer.W("count")
        i9.d_2.b.a(writer, customScalarAdapters, value.count)
        writer.W("item")
        i9.d_2.b(
            i9.d_2.c(
                ItemAdapter2,
                true
            )
        ).a(writer, customScalarAdapters, value.item)
    }
}
