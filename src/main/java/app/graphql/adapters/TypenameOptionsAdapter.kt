/*
 * Handles UserForegroundAndroidQuery.PeriodCompetitionInfos as a __typename string plus
 * userPeriodCompetitionLeague, which LeagueStatusAdapter owns. a passes __typename through
 * i9.d_2.a, then gives the league value and the same writer to LeagueStatusAdapter.toJson. b first
 * runs its own loop for __typename, then calls reader.d() and LeagueStatusAdapter.fromJson on the
 * same reader, so the two reads must stay in that order.
 */
package app.graphql.adapters

import app.graphql.UserForegroundAndroidQuery
import app.graphql2.LeagueStatusAdapter

object TypenameOptionsAdapter : i9.b_2<UserForegroundAndroidQuery.PeriodCompetitionInfos> {
    val responseNames = listOf(
        "__typename",
    )

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: UserForegroundAndroidQuery.PeriodCompetitionInfos
    ) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        LeagueStatusAdapter.responseNames
        LeagueStatusAdapter.toJson(writer, customScalarAdapters, value.userPeriodCompetitionLeague)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): UserForegroundAndroidQuery.PeriodCompetitionInfos {

        var typename: String? = null
        loop@ while (true) {
            when (reader.G0(responseNames)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.d()
        val userPeriodCompetitionLeague = LeagueStatusAdapter.fromJson(reader, customScalarAdapters)

        // Only __typename is checked with !!; the league value is passed on as
        // LeagueStatusAdapter.fromJson returned it.
        return UserForegroundAndroidQuery.PeriodCompetitionInfos(
            __typename = typename!!,
            userPeriodCompetitionLeague = userPeriodCompetitionLeague
        )

    }


}
