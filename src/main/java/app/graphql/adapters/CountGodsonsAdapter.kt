/*
 * Converts a FetchUserGodsonsQuery.UserGodsons to and from a response: a writes "count" and then
 * "godsons", and b rebuilds the object from those two fields. Each field goes through the same
 * adapter chain in both directions, so a change on one side must be made on the other as well.
 */
package app.graphql.adapters

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.FetchUserGodsonsQuery

object CountGodsonsAdapter : b_2<FetchUserGodsonsQuery.UserGodsons> {
    val RESPONSE_NAMES: List<String> = listOf("count", "godsons")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FetchUserGodsonsQuery.UserGodsons) {
        writer.W("count")
        d_2.b.a(writer, customScalarAdapters, value.count)
        writer.W("godsons")
        d_2.a(d_2.c(BetAdapter, false)).a(writer, customScalarAdapters, value.godsons)
    }
    override fun b(reader: g_2, customScalarAdapters: q_2): FetchUserGodsonsQuery.UserGodsons {
        var _count: Int? = null
        var _godsons: List<FetchUserGodsonsQuery.Godson>? = null
        // Fields may come in any order. Index 0 fills count and index 1 fills godsons, a repeated
        // name overwrites the earlier value, and any other index ends the loop.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _count = d_2.b.b(reader, customScalarAdapters)
                1 -> _godsons = d_2.a(d_2.c(BetAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. If either never appeared, its variable is still null and !!
        // throws a NullPointerException rather than building a partial object.
        return FetchUserGodsonsQuery.UserGodsons(
            count = _count!!,
            godsons = _godsons!!
        )
    }
}
