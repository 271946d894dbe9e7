/*
 * Writes and reads UserBonusFrag.OnBonusBoost with an id, a BoostLevel enum and a Double
 * percentage. The enum travels as its rawValue in both directions, and reading loops over field
 * indices until one outside 0 to 2 ends it and builds the result.
 */
package app.graphql2

import app.inputs.BoostLevel
import i9.b_2
import i9.d_2
import i9.e_2
import i9.q_2
import java.io.IOException
import m9.g_2
import m9.h_2

object BoostAdapter: b_2<UserBonusFrag.OnBonusBoost> {
    val fieldNames: List<String> = listOf("id", "boostLevel", "percentageBoosted")

    @Throws(IOException::class)
    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserBonusFrag.OnBonusBoost) {
        writer.W(("id"))
        d_2.a.a(writer, customScalarAdapters, value.id)

        writer.W(("boostLevel"))
        // The writer emits rawValue, the same value the reader compares against, so a known
        // constant comes back as itself.
        writer.l0(value.boostLevel.rawValue)

        writer.W(("percentageBoosted"))
        d_2.c.a(writer, customScalarAdapters, value.percentageBoosted)
    }

    @Throws(IOException::class)
    override fun b(reader: g_2, customScalarAdapters: q_2): UserBonusFrag.OnBonusBoost {
        var id: String? = null

        var boostLevel: BoostLevel? = null

        var percentageBoosted: Double? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters) as String?
                1 -> {
                    val rawValue = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // Raw values without a matching constant fall back to UNKNOWN__
                    boostLevel = BoostLevel.values().firstOrNull {
                        it.rawValue == rawValue
                    } ?: BoostLevel.UNKNOWN__
                }
                2 -> percentageBoosted = d_2.c.b(reader, customScalarAdapters) as Double?
                else -> return UserBonusFrag.OnBonusBoost(
                    id = id!!,
                    boostLevel = boostLevel!!,
                    percentageBoosted = percentageBoosted!!
                )
            }
        }
    }
}
