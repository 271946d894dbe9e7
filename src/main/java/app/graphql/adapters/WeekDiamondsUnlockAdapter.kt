/*
 * Converts UnlockWeeklyDiamondsMutation.UnlockWeeklyDiamondsData, which holds one Int? field,
 * userWeekDiamondsUnlock, between the reader and writer types. d_2.k handles the value in both
 * directions.
 */
package app.graphql.adapters

import app.graphql.UnlockWeeklyDiamondsMutation
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object WeekDiamondsUnlockAdapter :
    b_2<UnlockWeeklyDiamondsMutation.UnlockWeeklyDiamondsData> {
    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): UnlockWeeklyDiamondsMutation.UnlockWeeklyDiamondsData {
        var __userWeekDiamondsUnlock: Int? = null
        while (true) {
            when (reader!!.G0(RESPONSE_NAMES)) {
                0 -> __userWeekDiamondsUnlock = d_2.k.b(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }
        // Unlike the list adapters, this has no !!. If the field never comes up, the data is built
        // with userWeekDiamondsUnlock = null.
        return UnlockWeeklyDiamondsMutation.UnlockWeeklyDiamondsData(
            userWeekDiamondsUnlock = __userWeekDiamondsUnlock
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: UnlockWeeklyDiamondsMutation.UnlockWeeklyDiamondsData
    ) {
        writer!!.W("userWeekDiamondsUnlock")
        // value.userWeekDiamondsUnlock can be null here and is passed to d_2.k.a as it is.
        d_2.k.a(
            writer,
            customScalarAdapters,
            value.userWeekDiamondsUnlock
        )
    }

    val RESPONSE_NAMES: List<String> = listOf("userWeekDiamondsUnlock")
}
