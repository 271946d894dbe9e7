/*
 * Converts one user ranking entry to and from JSON. It has a nullable integer points, a required
 * user object handled by TypenameWrapperAdapter5 wrapped by obj(true), and a required integer
 * rank. Fields are written in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.UserRankingPointsAndroidQuery.User
import app.graphql.UserRankingPointsAndroidQuery.UserRanking
import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import i9.NullableIntAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.obj

object LeaderboardEntryAdapter: Adapter<UserRanking> {
    val RESPONSE_NAMES = listOf("points", "user", "rank")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserRanking
    ) {
        writer.name("points")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.points)
        writer.name("user")
        TypenameWrapperAdapter5.obj(true).toJson(writer, customScalarAdapters, value.user)
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserRanking {
        // These locals are declared in a different order from RESPONSE_NAMES; only the case index
        // decides which one a field fills: 0 is points, 1 is user, 2 is rank.
        var _user: User? = null
        var _rank: Int? = null
        var _points: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _points = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _user = TypenameWrapperAdapter5.obj(true).fromJson(reader, customScalarAdapters)
                2 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // points may end up null whether it was absent or JSON null; a missing user or rank makes
        // the matching !! throw NullPointerException.
        return UserRanking(
            points = _points,
            user = _user!!,
            rank = _rank!!,
        )
    }
}
