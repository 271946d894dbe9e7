/*
 * Reads and writes the PeriodCompetitionDivision of DranoVioUserRanking. Its single
 * competitionDivision field is a nested object handled by LogoWrapperAdapter through Adapters.obj
 * with false, and the same call is used on reading and on writing.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object DivisionAdapter: Adapter2<DranoVioUserRanking.PeriodCompetitionDivision> {
    val FIELD_NAMES = listOf("competitionDivision")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DranoVioUserRanking.PeriodCompetitionDivision {
        var competitionDivision: DranoVioUserRanking.CompetitionDivision? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The value from LogoWrapperAdapter is cast to CompetitionDivision, so a result of
                // any other type throws ClassCastException here.
                0 -> competitionDivision = Adapters.obj(LogoWrapperAdapter, false)
                    .fromJson(reader, customScalarAdapters) as DranoVioUserRanking.CompetitionDivision
                else -> break@loop
            }
        }

        // competitionDivision is required: if the field never appeared, !! throws.
        return DranoVioUserRanking.PeriodCompetitionDivision(competitionDivision!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DranoVioUserRanking.PeriodCompetitionDivision) {
        writer.name("competitionDivision")
        Adapters.obj(LogoWrapperAdapter, false)
            .toJson(writer, customScalarAdapters, value.competitionDivision)
    }
}
