/*
 * Reads and writes a PeriodCompetitionDivision whose single required field, competitionDivision,
 * is handled by LogoOnlyAdapter through obj(false). fromJson keeps reading while selectName
 * returns 0 and stops at any other result. toJson writes only the name and the nested value, not
 * the surrounding object braces.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.obj
import app.graphql2.Friend.CompetitionDivision
import app.graphql2.Friend.PeriodCompetitionDivision

object CompetitionDivisionAdapter5 : Adapter<PeriodCompetitionDivision> {
  val FIELD_NAMES = listOf(
    "competitionDivision"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PeriodCompetitionDivision {
    var competitionDivision: CompetitionDivision? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> competitionDivision = LogoOnlyAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The !! throws a NullPointerException if the loop ended without reading competitionDivision,
    // so a partial object is never built.
    return PeriodCompetitionDivision(
      competitionDivision = competitionDivision!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PeriodCompetitionDivision) {
    writer.name("competitionDivision")
    LogoOnlyAdapter.obj(false).toJson(writer, customScalarAdapters, value.competitionDivision)
  }
}
