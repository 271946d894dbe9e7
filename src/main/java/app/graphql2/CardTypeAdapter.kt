/*
 * Reads and writes a daily-deal item in a streamed GraphQL response. Writing emits __typename,
 * then the card fields only when onCard is set. Reading takes __typename first and reads the card
 * fields through TeamLevelAdapter only when the typename passes the check against "Card".
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.n_2
import i9.q_2
import m9.g_2
import m9.h_2

object CardTypeAdapter : b_2<DailyDeal.Item> {

    override fun a(writer: h_2, customScalarAdapters: q_2, value: DailyDeal.Item) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        val cards = value.onCard
        if (cards != null) TeamLevelAdapter.write(writer, customScalarAdapters, cards)
    }

    override fun b(reader: g_2, customScalarAdapters: q_2): DailyDeal.Item {
        var typeName: String? = null
        var cards: DailyDeal.OnCard? = null

        while (reader.G0(typenameList) == 0) {
            typeName = d_2.a.b(reader, customScalarAdapters) as String?
        }
        // An item with no __typename fails with IllegalStateException instead of yielding an Item.
        if (typeName == null) throw IllegalStateException("__typename was not found".toString())
        // The Card fragment is read from the start again when the typename matches
        if (n_2.b(n_2.c("Card"), customScalarAdapters.b.b(), typeName, customScalarAdapters.b)) {
            reader.d()
            cards = TeamLevelAdapter.fromReader(reader, customScalarAdapters)
        }

        // cards remains null for any typename other than a matching Card.
        return DailyDeal.Item(typeName!!, cards)
    }

    val typenameList: List<String> = listOf("__typename")
}
