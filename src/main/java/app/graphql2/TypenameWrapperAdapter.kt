/*
 * Handles FeedGameLightFrag.Bet, pairing its __typename with a feedBetLightFrag that OfferAdapter2
 * reads and writes within the same object.
 */
package app.graphql2

object TypenameWrapperAdapter : i9.b_2<FeedGameLightFrag.Bet> {
    val TYPENAME_FIELDS: List<String> = listOf(
        "__typename"
    )
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: FeedGameLightFrag.Bet) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        // OfferAdapter2 writes after __typename without a key of its own, so both sets of fields
        // share one object.
        OfferAdapter2.write(writer, customScalarAdapters, value.feedBetLightFrag)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): FeedGameLightFrag.Bet {
        var __typename: String? = null

        // Runs as long as case 0 comes back. If it never does, __typename stays null and the !!
        // below throws.
        while (reader.G0(TYPENAME_FIELDS) == 0) {
            __typename = i9.d_2.a.b(reader, customScalarAdapters)
        }

        // Go back so the fragment adapter reads the same object from the start
        reader.d()
        val betFrag = OfferAdapter2.read(reader, customScalarAdapters)
        return FeedGameLightFrag.Bet(
            __typename = __typename!!,
            feedBetLightFrag = betFrag
        )
    }
}
