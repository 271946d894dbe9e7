/*
 * Reads and writes PeriodCompetitionDivision.ProgressReward as a __typename plus a reward handled
 * by InventoryAdapter. Reading loops for __typename, calls reader.d(), then passes the same reader
 * to InventoryAdapter.readFromReader. Writing emits __typename and then the reward's fields.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object TypenameWrapperAdapter8 : b_2<PeriodCompetitionDivision.ProgressReward> {
    val typenameOnly: List<String> = listOf("__typename")
    override fun b(reader: g_2, customScalarAdapters: q_2): PeriodCompetitionDivision.ProgressReward {
        var __typename: String? = null
        while (true) {
            when (reader.G0(typenameOnly)) {
                0 -> __typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.d()
        // The value read here becomes the reward field, the same one that InventoryAdapter.writeTo
        // receives when writing.
        val responses = InventoryAdapter.readFromReader(reader, customScalarAdapters)
        // If __typename is missing, !! throws NullPointerException after the reward has already
        // been read.
        return PeriodCompetitionDivision.ProgressReward(__typename!!, responses)
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: PeriodCompetitionDivision.ProgressReward) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)

        InventoryAdapter.writeTo(writer, customScalarAdapters, value.reward)
    }
}
