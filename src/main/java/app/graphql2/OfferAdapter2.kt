/*
 * Converts FeedBetLightFrag in both directions. b reads three amounts typed by BigIntScalar, the
 * GameResult enum and the boost flag, dispatching on the index reader.G0 returns into fieldNames,
 * and then builds the fragment. a writes them back in list order. All three amounts use
 * customScalarAdapters with BigIntScalar.type as Long, and only profitBI adds the d_2.b wrapping.
 */
package app.graphql2

import app.inputs.BigIntScalar
import app.inputs.GameResult
import i9.b_2
import i9.d_2
import i9.e_2
import i9.q_2
import m9.g_2
import m9.h_2

/**
 * Maps FeedBetLightFrag field by field; the writer emits the same five keys listed in
 * fieldNames.
 */
object OfferAdapter2 : b_2<FeedBetLightFrag> {

    /**
     * The locals in b are declared with useBoost before value, but this list puts value at index 3
     * and useBoost at 4. The list, not the declaration order, fixes which branch each name takes.
     */
    val fieldNames = listOf("putting", "potentialProfitBI", "profitBI", "value", "useBoost")


    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): FeedBetLightFrag {
        var putting: Long? = null
        var potentialProfitBI: Long? = null
        var profitBI: Long? = null
        var useBoost: Boolean? = null
        var value: GameResult? = null

        OUTER@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> putting = customScalarAdapters.f<Long>(BigIntScalar.type).b(reader, customScalarAdapters)
                1 -> potentialProfitBI = customScalarAdapters.f<Long>(BigIntScalar.type).b(reader, customScalarAdapters)
                // profitBI alone gets the extra d_2.b wrapping and is not forced with !! below.
                // When its name never comes up, it stays null.
                2 -> profitBI = d_2.b(customScalarAdapters.f<Long>(BigIntScalar.type)).b(reader, customScalarAdapters)
                3 -> {
                    val rawValue = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // Raw values without a matching constant map to UNKNOWN__
                    value = GameResult.values().find { it.rawValue == rawValue } ?: GameResult.UNKNOWN__
                }
                4 -> useBoost = d_2.f.b(reader, customScalarAdapters)
                else -> break@OUTER
            }
        }

        // putting, potentialProfitBI, value and useBoost are required. If any of their indices
        // never came up, that !! throws NullPointerException.
        return FeedBetLightFrag(
            putting = putting!!,
            potentialProfitBI = potentialProfitBI!!,
            profitBI = profitBI,
            value = value!!,
            useBoost = useBoost!!,
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FeedBetLightFrag) {
        writer.W("putting")
        customScalarAdapters.f<Long>(BigIntScalar.type).a(writer, customScalarAdapters, value.putting)

        writer.W("potentialProfitBI")
        customScalarAdapters.f<Long>(BigIntScalar.type).a(writer, customScalarAdapters, value.potentialProfitBI)

        writer.W("profitBI")
        d_2.b(customScalarAdapters.f<Long>(BigIntScalar.type)).a(writer, customScalarAdapters, value.profitBI)

        writer.W("value")
        // value.value is the GameResult field of the parameter named value. Its rawValue is
        // written, so UNKNOWN__ writes its own rawValue rather than the original input.
        writer.l0(value.value.rawValue)

        writer.W("useBoost")
        d_2.f.a(writer, customScalarAdapters, value.useBoost)
    }

}
