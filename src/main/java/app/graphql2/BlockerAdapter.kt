/*
 * Converts an OnBonusBlocker fragment between reader/writer form and the Kotlin object. b fills
 * three nullable locals from the index reader.G0 returns for fieldNames, ending when the index
 * falls outside 0 to 2, then builds the object. a writes the same three fields by name in the same
 * order.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.e_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.inputs.BlockerLevel

object BlockerAdapter : b_2<UserBonusFrag.OnBonusBlocker> {
    /**
     * The when branches in b match positions in this list, so its order has to stay id,
     * blockerLevel, amountBlocked.
     */
    val fieldNames = listOf("id","blockerLevel","amountBlocked")
    override fun b(reader: g_2, customScalarAdapters: q_2): UserBonusFrag.OnBonusBlocker {
        var id: String? = null
        var blockerLevel: BlockerLevel? = null
        var amountBlocked: Int? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> {
                    // reads the enum's raw string value
                    val rawValue = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // A raw string that matches no rawValue becomes UNKNOWN__ rather than null.
                    blockerLevel = BlockerLevel.values().firstOrNull { it.rawValue == rawValue } ?: BlockerLevel.UNKNOWN__
                }
                2 -> amountBlocked = d_2.b.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // A field never read leaves its local null, so the !! here throws a NullPointerException.
        return UserBonusFrag.OnBonusBlocker(
                id = id!!,
                blockerLevel = blockerLevel!!,
                amountBlocked = amountBlocked!!
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserBonusFrag.OnBonusBlocker) {
        writer.W("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.W("blockerLevel")
        writer.l0(value.blockerLevel.rawValue)
        writer.W("amountBlocked")
        d_2.b.a(writer, customScalarAdapters, value.amountBlocked)
    }
}
