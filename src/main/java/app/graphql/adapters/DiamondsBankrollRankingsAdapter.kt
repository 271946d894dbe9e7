/*
 * Serializes and parses UserRankingCoinsDiamondsAndroidQuery.UserMe with three fields, written in
 * the order diamonds, bankroll, rankings. bankroll does not use a fixed adapter: it goes through
 * whatever customScalarAdapters.f returns for BigIntScalar.bigIntScalar typed as Long, so its
 * encoding depends on that lookup in both directions.
 */
package app.graphql.adapters

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.UserRankingCoinsDiamondsAndroidQuery
import app.inputs.BigIntScalar

object DiamondsBankrollRankingsAdapter : b_2<UserRankingCoinsDiamondsAndroidQuery.UserMe> {
    val RESPONSE_NAMES: List<String> = listOf("diamonds", "bankroll", "rankings")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserRankingCoinsDiamondsAndroidQuery.UserMe) {
        writer.W("diamonds")
        d_2.b.a(writer, customScalarAdapters, value.diamonds)
        writer.W("bankroll")
        customScalarAdapters.f<Long>(BigIntScalar.bigIntScalar).a(writer, customScalarAdapters, value.bankroll)
        writer.W("rankings")
        d_2.a(d_2.c(TypenameWrapperAdapter3, true)).a(writer, customScalarAdapters, value.rankings)
    }
    /**
     * Each index from G0 stores into its own variable, so the three fields may arrive in any
     * order. A repeated name overwrites the earlier value, and any index other than 0, 1 or 2 ends
     * the loop.
     */
    override fun b(reader: g_2, customScalarAdapters: q_2): UserRankingCoinsDiamondsAndroidQuery.UserMe {
        var _diamonds: Int? = null
        var _bankroll: Long? = null
        var _rankings: List<UserRankingCoinsDiamondsAndroidQuery.Ranking>? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _diamonds = d_2.b.b(reader, customScalarAdapters)
                1 -> _bankroll = customScalarAdapters.f<Long>(BigIntScalar.bigIntScalar).b(reader, customScalarAdapters)
                2 -> _rankings = d_2.a(d_2.c(TypenameWrapperAdapter3, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required, so a response missing any of them throws a
        // NullPointerException at the matching !!.
        return UserRankingCoinsDiamondsAndroidQuery.UserMe(
            diamonds = _diamonds!!,
            bankroll = _bankroll!!,
            rankings = _rankings!!
        )
    }
}
