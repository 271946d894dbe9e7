/*
 * Reads and writes UserPeriodCompetitionLeague.Logo2, which pairs a __typename with a
 * CompetitionLeagueLogos that SizeAdapter2 builds from the same JSON object. Reading takes
 * __typename first and calls reader.d() before handing over. Writing emits __typename and then
 * lets SizeAdapter2.toJson add its fields to that same object.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object TypenameFragmentAdapter : b_2<UserPeriodCompetitionLeague.Logo2> {
    val fieldNames = listOf("__typename")

    override fun b(reader: g_2, customScalarAdapters: q_2): UserPeriodCompetitionLeague.Logo2 {
        var typename: String? = null
        var competitionLeagueLogos: CompetitionLeagueLogos? = null

        loop@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters) as String
                else -> break@loop
            }
        }

        // Rewind so the fragment adapter reads the same object from the start
        reader.d()
        competitionLeagueLogos = SizeAdapter2.fromJson(reader, customScalarAdapters)

        // If __typename never appeared, its !! throws a NullPointerException before the object is
        // built.
        return UserPeriodCompetitionLeague.Logo2(
            typename!!,
            competitionLeagueLogos!!
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserPeriodCompetitionLeague.Logo2) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)

        SizeAdapter2.toJson(writer, customScalarAdapters, value.competitionLeagueLogos)
    }
}
