/*
 * Decodes and encodes a Challenge.GiftLock in two stages: this adapter handles only __typename,
 * then passes the same reader or writer to InventoryItemAdapter2 for the giftLock fields, so both
 * directions keep that order.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object CompetitionDivisionAdapter : b_2<Challenge.GiftLock> {

    val RESPONSE_FIELDS = listOf(
        "__typename"
    )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): Challenge.GiftLock {
        var typename: String? = null
        // Stores __typename each time the result is 0; any other result ends the loop.
        while (true) {
            when (reader.G0(RESPONSE_FIELDS)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.d()
        val giftLock_1 = InventoryItemAdapter2.fromJson(reader, customScalarAdapters)
        return Challenge.GiftLock(
            __typename = typename!!,
            giftLock = giftLock_1
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: Challenge.GiftLock
    ) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        InventoryItemAdapter2.write(writer, customScalarAdapters, value.giftLock)
    }
}
