/*
 * Converts between a JSON object with a division and league points and
 * UserInfo.PeriodCompetitionInfos. fromJson matches each field name to its index in
 * RESPONSE_NAMES, passes the division to a nullable object adapter and the points to
 * NullableIntAdapter. toJson writes the same two fields in the same order.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableIntAdapter
import i9.nullable
import i9.obj
import m9.JsonReader
import m9.JsonWriter

object LeagueStandingAdapter : Adapter<UserInfo.PeriodCompetitionInfos> {
    val RESPONSE_NAMES = listOf("periodCompetitionDivision", "leaguePoints")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfo.PeriodCompetitionInfos {
        var _periodCompetitionDivision: UserInfo.PeriodCompetitionDivision? = null
        var _leaguePoints: Int? = null
        while (true) {
            // Any index other than 0 or 1 ends the loop. A field that never appears stays null,
            // and the constructor takes null for both fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _periodCompetitionDivision = CompetitionAdapter2.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters)
                1 -> _leaguePoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserInfo.PeriodCompetitionInfos(
            periodCompetitionDivision = _periodCompetitionDivision,
            leaguePoints = _leaguePoints
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserInfo.PeriodCompetitionInfos
    ) {
        writer.name("periodCompetitionDivision")
        // Uses the same obj(false).nullable() chain as fromJson, so a null division is accepted
        // here as well.
        CompetitionAdapter2.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.periodCompetitionDivision)
        writer.name("leaguePoints")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.leaguePoints)
    }
}
