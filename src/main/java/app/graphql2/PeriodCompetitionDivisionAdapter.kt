/*
 * Decodes and encodes LeagueRanking.PeriodCompetitionInfos, whose only field
 * "periodCompetitionDivision" is an optional nested object parsed by CompetitionDivisionAdapter2.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import app.graphql2.LeagueRanking.PeriodCompetitionInfos
import app.graphql2.LeagueRanking.PeriodCompetitionDivision
import i9.d_2.nullable
import i9.d_2.obj

object PeriodCompetitionDivisionAdapter : Adapter2<PeriodCompetitionInfos> {
  val RESPONSE_NAMES = listOf(
      "periodCompetitionDivision",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PeriodCompetitionInfos {
    var periodCompetitionDivision: PeriodCompetitionDivision? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nested adapter is wrapped in obj and then nullable, so a JSON null passes through as
        // null. An absent key also leaves the field null, which is why no `!!` follows.
        0 -> periodCompetitionDivision = nullable(obj(CompetitionDivisionAdapter2, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    
    return PeriodCompetitionInfos(
      periodCompetitionDivision = periodCompetitionDivision,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PeriodCompetitionInfos) {
    // The key is written even when the value is null, and the nullable wrapper is left to encode
    // it.
    writer.name("periodCompetitionDivision")
    Adapters.nullable(Adapters.obj(CompetitionDivisionAdapter2, false)).toJson(writer, customScalarAdapters,
        value.periodCompetitionDivision)
  }
}
