/*
 * Converts PeriodCompetitionDivision.Gifts to and from JSON. count is a required Int, and
 * giftLocks is a nullable list whose elements are objects handled by ItemWrapperAdapter. fromJson
 * and toJson build the same nested adapter chain, so both directions treat the list alike.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object GiftCountAdapter: Adapter2<PeriodCompetitionDivision.Gifts> {
    /**
     * The position in this list is the index selectName returns, so 0 is count and 1 is giftLocks.
     */
    val FIELD_NAMES = listOf("count", "giftLocks")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PeriodCompetitionDivision.Gifts {
        var count: Int? = null
        var giftLocks: List<PeriodCompetitionDivision.GiftLock>? = null

        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> count = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                1 -> giftLocks = Adapters.nullable(
                    Adapters.list(
                        Adapters.obj(ItemWrapperAdapter, true))
                ).fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // A missing count throws at !!, while a missing giftLocks stays null.
        return PeriodCompetitionDivision.Gifts(count!!, giftLocks)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PeriodCompetitionDivision.Gifts) {
        writer.name("count")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.count)
        writer.name("giftLocks")
        Adapters.nullable(Adapters.list(Adapters.obj(ItemWrapperAdapter, true)))
            .toJson(writer, customScalarAdapters, value.giftLocks)

    }
}
