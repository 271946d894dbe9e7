/*
 * Handles one optional nested object: DranoVioUserRanking.PeriodCompetitionInfos carries only
 * periodCompetitionDivision, which DivisionAdapter reads and writes. Because the field has no !!,
 * an object lacking the key yields an instance with a null division instead of failing.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object PeriodCompetitionDivisionAdapter2 : Adapter2<DranoVioUserRanking.PeriodCompetitionInfos> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DranoVioUserRanking.PeriodCompetitionInfos {
        var periodCompetitionDivision: DranoVioUserRanking.PeriodCompetitionDivision? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> periodCompetitionDivision = Adapters.nullable(Adapters.obj(DivisionAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return DranoVioUserRanking.PeriodCompetitionInfos(
                periodCompetitionDivision = periodCompetitionDivision
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DranoVioUserRanking.PeriodCompetitionInfos) {
        writer.name("periodCompetitionDivision")
        // The name is written unconditionally, with a null value handed to the nullable adapter
        // when there is no division.
        Adapters.nullable(Adapters.obj(DivisionAdapter, false)).toJson(writer, customScalarAdapters, value.periodCompetitionDivision)
    }
    val RESPONSE_NAMES = listOf("periodCompetitionDivision")
}
