/*
 * Handles PeriodCompetitionDivision.ProgressGifts: a required integer count and an optional list
 * of GiftLock1 items. Each list element goes through AvatarWrapperAdapter, wrapped the same way in
 * both directions.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object GiftLocksAdapter2 : b_2<PeriodCompetitionDivision.ProgressGifts> {
    val fieldNames = listOf("count", "giftLocks")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: PeriodCompetitionDivision.ProgressGifts) {
        writer.W("count")
        // There is no writer.W("giftLocks") call. The name is passed to AdapterUtils.writeThenName
        // together with count, and the next line supplies only the list value.
        AdapterUtils.writeThenName(value.count, d_2.b, writer, customScalarAdapters, "giftLocks")
        d_2.b(d_2.a(d_2.c(AvatarWrapperAdapter, true))).a(writer, customScalarAdapters, value.giftLocks)
    }

    override fun b(reader: g_2, customScalarAdapters: q_2): PeriodCompetitionDivision.ProgressGifts {
        var count: Int? = null
        var giftLocks: List<PeriodCompetitionDivision.GiftLock1>? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> count = d_2.b.b(reader, customScalarAdapters)
                // Branch index 1 matches "giftLocks" in fieldNames. The composed adapter's result
                // is cast to the nullable GiftLock1 list type.
                1 -> giftLocks = d_2.b(d_2.a(d_2.c(AvatarWrapperAdapter, true))).b(reader, customScalarAdapters) as List<PeriodCompetitionDivision.GiftLock1>?
                else -> break
            }
        }

        // A missing count throws NullPointerException, while giftLocks may remain null.
        count!!
        return PeriodCompetitionDivision.ProgressGifts(count, giftLocks)
    }
}
