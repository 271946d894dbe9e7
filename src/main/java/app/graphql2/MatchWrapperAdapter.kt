/*
 * Maps FeedRankingFrag.Gift in two steps over one reader: the loop collects __typename, d() is
 * called, and InventoryItemAdapter3 then reads from that reader. Writing mirrors this by emitting
 * __typename followed directly by InventoryItemAdapter3's output, with no key of its own for
 * rewardGift.
 */
package app.graphql2

/**
 * Reads FeedRankingFrag.Gift: __typename and the InventoryItemAdapter3 result as rewardGift.
 */
object MatchWrapperAdapter : i9.b_2<FeedRankingFrag.Gift> {
    @JvmField
    val typenameField = listOf("__typename")

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): FeedRankingFrag.Gift {
        var __typename: String? = null
        while (true) {
            when (reader.G0(typenameField)) {
                0 -> __typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // read the object again for the fragment fields
        reader.d()
        val item = InventoryItemAdapter3.fromJson(reader, customScalarAdapters)

        // __typename is required. If G0 never returned 0, the !! throws NullPointerException.
        return FeedRankingFrag.Gift(
                `__typename` = __typename!!,
                rewardGift = item
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: FeedRankingFrag.Gift) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        InventoryItemAdapter3.toJson(writer, customScalarAdapters, value.rewardGift)
    }
}
