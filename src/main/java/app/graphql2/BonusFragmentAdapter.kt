/*
 * Converts RegionGameBet.Bonuse in both directions. This adapter handles only __typename and hands
 * the rest of the object to BonusAdapter, which reads and writes userBonusFrag.
 */
package app.graphql2

object BonusFragmentAdapter : i9.b_2<RegionGameBet.Bonuse> {
    val typenameField = listOf("__typename")
    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: RegionGameBet.Bonuse
    ) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        BonusAdapter.a(writer, customScalarAdapters, value.userBonusFrag)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): RegionGameBet.Bonuse {
        var typename: String? = null
        while (true) {
            // Only index 0 fills typename, and a repeated __typename overwrites the earlier one.
            // Any other result from G0 ends the scan.
            when (reader.G0(typenameField)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the same object from its start
        reader.d()
        val userBonusFrag = BonusAdapter.b(reader, customScalarAdapters)

        // typename!! throws NullPointerException if the scan ended before any __typename was seen.
        return RegionGameBet.Bonuse(
            __typename = typename!!,
            userBonusFrag = userBonusFrag
        )
    }
}
