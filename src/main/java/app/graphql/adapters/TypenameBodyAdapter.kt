/*
 * Handles LorroLixQuery.LorroLix, which pairs a __typename string with a regionGame value owned by
 * MatchAdapter. a passes __typename through i9.d_2.a, then hands regionGame and the same writer to
 * MatchAdapter.toJson; b reads __typename, calls reader.d(), and passes the reader to
 * MatchAdapter.fromJson.
 */
package app.graphql.adapters

import app.graphql.LorroLixQuery
import app.graphql2.MatchAdapter

object TypenameBodyAdapter : i9.b_2<LorroLixQuery.LorroLix> {
    val responseNames = listOf(
        "__typename",
    )

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: LorroLixQuery.LorroLix
    ) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        MatchAdapter.FIELD_NAMES
        MatchAdapter.toJson(writer, customScalarAdapters, value.regionGame)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): LorroLixQuery.LorroLix {

        var typename: String? = null
        loop@ while (true) {
            when (reader.G0(responseNames)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.d()
        val regionGame = MatchAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required (NullPointerException if absent), while regionGame is whatever
        // MatchAdapter.fromJson returned.
        return LorroLixQuery.LorroLix(
            __typename = typename!!,
            regionGame = regionGame
        )
    }
}
