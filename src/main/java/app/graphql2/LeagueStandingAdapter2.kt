/*
 * Maps a period competition info object to UserSquadRankingFragment.PeriodCompetitionInfos and
 * back. fromJson fills leaguePoints from an integer and passes the nested division object to
 * CompetitionDivisionAdapter7. toJson writes the two keys in the same order.
 */
package app.graphql2

import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.d_2.NullableIntAdapter
import i9.d_2.nullable
import i9.d_2.obj

object LeagueStandingAdapter2 : Adapter2<UserSquadRankingFragment.PeriodCompetitionInfos> {
    val RESPONSE_NAMES = listOf(
        "leaguePoints",
        "periodCompetitionDivision"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSquadRankingFragment.PeriodCompetitionInfos {
        var leaguePoints: Int? = null
        var periodCompetitionDivision: UserSquadRankingFragment.PeriodCompetitionDivision? = null

        while (true) {
            // Index 0 is leaguePoints and index 1 is periodCompetitionDivision, matching
            // RESPONSE_NAMES; any other index ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> leaguePoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> periodCompetitionDivision =
                    nullable(obj(CompetitionDivisionAdapter7))
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both values are nullable and nothing is forced, so missing keys produce nulls rather
        // than an exception.
        return UserSquadRankingFragment.PeriodCompetitionInfos(
            leaguePoints = leaguePoints,
            periodCompetitionDivision = periodCompetitionDivision
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSquadRankingFragment.PeriodCompetitionInfos) {
        writer.name("leaguePoints")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.leaguePoints)
        writer.name("periodCompetitionDivision")
        // A null division passes through the nullable wrapper instead of reaching
        // CompetitionDivisionAdapter7.
        nullable(obj(CompetitionDivisionAdapter7))
            .toJson(writer, customScalarAdapters, value.periodCompetitionDivision)
    }
}
