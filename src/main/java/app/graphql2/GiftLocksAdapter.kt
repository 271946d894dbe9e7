/*
 * Converts Challenge.Gifts to and from JSON. fromJson fills count and giftLocks by their index in
 * RESPONSE_NAMES and stops at the first selectName result that is neither index. toJson writes
 * them back in the same order.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters

object GiftLocksAdapter : Adapter2<Challenge.Gifts> {
    val RESPONSE_NAMES = listOf("count", "giftLocks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Challenge.Gifts {
        var count: Int? = null
        var giftLocks: List<Challenge.GiftLock>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> count = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                // The list as a whole may be null, and each element is read through
                // CompetitionDivisionAdapter wrapped by adapterOf.
                1 -> giftLocks = Adapters.nullable(Adapters.list(Adapters.adapterOf(CompetitionDivisionAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Challenge.Gifts(
                count = count!!,
                giftLocks = giftLocks,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Challenge.Gifts) {
        writer.name("count")
        // The key "giftLocks" is passed to AdapterUtils.writeValue together with count, and the
        // list on the next line is written without its own writer.name call.
        AdapterUtils.writeValue(value.count, Adapters.IntAdapter, writer, customScalarAdapters, "giftLocks")

        Adapters.nullable(Adapters.list(Adapters.adapterOf(CompetitionDivisionAdapter, true))).toJson(writer, customScalarAdapters, value.giftLocks)

    }

}
