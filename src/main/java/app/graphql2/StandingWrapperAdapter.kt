/*
 * Maps RegionGame.Bet: the typename loop, the d() call and BetOddsAdapter.fromJson run against one
 * reader in that order, and the last result becomes regionGameBet. Writing puts __typename first
 * and then BetOddsAdapter's output, with no regionGameBet key.
 */
package app.graphql2

/**
 * Joins __typename with BetOddsAdapter's read of the same object.
 */
object StandingWrapperAdapter : i9.b_2<RegionGame.Bet> {
    @JvmField
    val typenameField = listOf("__typename")

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): RegionGame.Bet {
        var __typename: String? = null
        while (true) {
            when (reader.G0(typenameField)) {
                0 -> __typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // read the object again for the fragment fields
        reader.d()
        val item = BetOddsAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required. If it is missing, the !! throws NullPointerException.
        return RegionGame.Bet(
                `__typename` = __typename!!,
                regionGameBet = item
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: RegionGame.Bet) {

        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        BetOddsAdapter.toJson(writer, customScalarAdapters, value.regionGameBet)
    }
}
