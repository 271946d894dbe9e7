/*
 * Reads and writes UserInfo.Asset. Its only own field is __typename, and userAsset is handed to
 * UnitSummaryAdapter on the same reader or writer.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object RankingAdapter9 : b_2<UserInfo.Asset> {
    val fieldNames = listOf("__typename")
    override fun b(reader: g_2, customScalarAdapters: q_2): UserInfo.Asset {
        var __typename: String? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> __typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // The order matters: reader.d() runs after the loop and before UnitSummaryAdapter.fromJson
        // reads from this same reader.
        reader.d()
        val rUnitSummary = UnitSummaryAdapter.fromJson(reader, customScalarAdapters)
        return UserInfo.Asset(
                __typename = __typename!!,
                userAsset = rUnitSummary
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserInfo.Asset) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        // No field name is written before this call, so the unit summary's fields come right after
        // __typename at the same level.
        UnitSummaryAdapter.toJson(writer, customScalarAdapters, value.userAsset)
    }
}
