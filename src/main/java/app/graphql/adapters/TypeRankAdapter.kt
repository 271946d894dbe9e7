/*
 * Writes the type, id and rank keys of a UserRankingPointsAndroidQuery in that order. type is
 * emitted as the rawValue of its RankingType, and no read path is defined here.
 */
package app.graphql.adapters

import app.graphql.UserRankingPointsAndroidQuery
import app.inputs.RankingType
import i9.d_2
import i9.q_2
import m9.h_2

object TypeRankAdapter {
    fun write(writer: h_2, customScalarAdapters: q_2, value: UserRankingPointsAndroidQuery) {
        writer.W("type")
        val type: RankingType = value.type
        writer.l0(type.rawValue)
        writer.W("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.W("rank")
        d_2.b.a(writer, customScalarAdapters, value.rank)
    }
}
