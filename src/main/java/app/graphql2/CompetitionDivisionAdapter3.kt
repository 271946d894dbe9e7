/*
 * Converts a SquadUser PeriodCompetitionDivision, a wrapper holding one required
 * competitionDivision, to and from JSON. The nested value is handled by LogoAdapter6, which is
 * imported here as LogoAdapter3.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import app.graphql2.LogoAdapter6 as LogoAdapter3
import app.graphql2.SquadUser.CompetitionDivision
import app.graphql2.SquadUser.PeriodCompetitionDivision

val CompetitionDivisionAdapter3 = object : Adapter2<PeriodCompetitionDivision> {
    val fieldNames: List<String>
        get() = listOf("competitionDivision")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PeriodCompetitionDivision {
        var competitionDivision: CompetitionDivision? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // Adapters.obj wraps LogoAdapter3 for the nested competitionDivision value, and
                // toJson uses the same wrapping.
                0 -> competitionDivision = Adapters.obj(LogoAdapter3).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If competitionDivision never appeared, the !! throws rather than returning an empty
        // wrapper.
        return PeriodCompetitionDivision(
            competitionDivision = competitionDivision!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PeriodCompetitionDivision) {
        writer.name("competitionDivision").let { Adapters.obj(LogoAdapter3).toJson(writer, customScalarAdapters, value.competitionDivision) }
    }
}
