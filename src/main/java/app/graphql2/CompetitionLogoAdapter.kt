/*
 * Converts a FeedContentFrag.Card to and from the response format; __typename is handled here and
 * SizeGameAdapter supplies feedCardFrag from the same reader or writer.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object CompetitionLogoAdapter : b_2<FeedContentFrag.Card> {

    val RESPONSE_FIELDS = listOf(
        "__typename"
    )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): FeedContentFrag.Card {
        var typename: String? = null
        while (true) {
            when (reader.G0(RESPONSE_FIELDS)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Called between the __typename loop and the SizeGameAdapter read; keep this order when
        // changing either step.
        reader.d()
        val feedCardFrag_1 = SizeGameAdapter.fromJson(reader, customScalarAdapters)
        return FeedContentFrag.Card(
            __typename = typename!!,
            feedCardFrag = feedCardFrag_1
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: FeedContentFrag.Card
    ) {
        writer.W("__typename")
        // Uses the same string adapter as the read side for __typename.
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        SizeGameAdapter.write(writer, customScalarAdapters, value.feedCardFrag)
    }
}
