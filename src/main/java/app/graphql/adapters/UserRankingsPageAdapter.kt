/*
 * Writes the LeagueUserRankingsQuery variables: userRankingsId every time, and start and limit
 * only when each is a d0_2.c_2 instance.
 */
package app.graphql.adapters

import app.graphql.LeagueUserRankingsQuery
import i9.d0_2
import i9.d_2
import i9.q_2
import m9.h_2

public object UserRankingsPageAdapter {
    public fun write(
        writer: h_2,
        customScalarAdapters: q_2,
        value: LeagueUserRankingsQuery,
    ) {
        writer.W("userRankingsId")
        d_2.a.a(writer, customScalarAdapters, value.userRankingsId)
        val start = value.start
        // For example, if start is a d0_2.c_2 and limit is not, the output holds userRankingsId
        // and start, and the "limit" name is not written at all.
        if (start is d0_2.c_2) {
            writer.W("start")
            d_2.d(d_2.k).a(writer, customScalarAdapters, start)
        }
        val limit = value.limit
        if (limit is d0_2.c_2) {
            writer.W("limit")
            d_2.d(d_2.k).a(writer, customScalarAdapters, limit)
        }
    }
}
