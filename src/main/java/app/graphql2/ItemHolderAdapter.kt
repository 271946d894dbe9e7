/*
 * The adapter is typed to Any but handles only Reward.Gift. Writing casts the value, so any other
 * type throws ClassCastException, and reading always returns a Reward.Gift. The read takes
 * __typename, rewinds, and then lets InventoryItemAdapter3 read rewardGift from the same object.
 */
package app.graphql2

object ItemHolderAdapter : i9.b_2<Any> {
    val RESPONSE_NAMES = listOf("__typename")


    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: Any,
    ) = with(value as Reward.Gift) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, __typename)
        InventoryItemAdapter3.write(writer, customScalarAdapters, rewardGift)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): Any {
        var typename: String? = null
        while (true) when (reader.G0(RESPONSE_NAMES)) {
            0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
            else -> break
        }
        // Rewind so the fragment adapter reads the same object again
        reader.d()
        val rewardGift = InventoryItemAdapter3.read(reader, customScalarAdapters)
        // rewardGift is passed without !!, unlike typename, which throws if __typename never
        // appeared.
        return Reward.Gift(
            __typename = typename!!,
            rewardGift = rewardGift)
    }
}
