/*
 * Converts a RewardGift.OnCardPack to and from a streamed response. Reading loops over the index
 * returned for RESPONSE_NAMES, and writing emits the same two keys in the same order.
 */
package app.graphql2

import app.graphql2.RewardGift.OnCardPack

class ItemListAdapter : i9.b_2<OnCardPack> {
    companion object {
        val RESPONSE_NAMES = listOf<String>(
            "id",
            "items"
        )
    }

    /**
     * Index 0 fills id, index 1 fills items, and any other value ends the loop. If id was never
     * read, id!! throws NullPointerException, while items may stay null.
     */
    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): OnCardPack {
        var id: String? = null
        var items: List<RewardGift.Item1>? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> id = i9.d_2.a.b(reader, customScalarAdapters)
                1 -> items = i9.d_2.b(i9.d_2.a(i9.d_2.c(CardPackAdapter, false))).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return OnCardPack(
            id = id!!,
            items = items
        )
    }

    /**
     * Uses the same adapter chain around CardPackAdapter as reading, so items round-trip the same
     * way.
     */
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: OnCardPack) {
        writer.W("id")
        i9.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.W("items")
        i9.d_2.b(i9.d_2.a(i9.d_2.c(CardPackAdapter, false))).a(writer, customScalarAdapters, value.items)
    }
}
