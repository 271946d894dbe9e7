package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CompetitionDivisionAdapter5 : Adapter<PeriodCompetitionDivision> {
  val FIELD_NAMES = listOf(
    "competitionDivision"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PeriodCompetitionDivision {
    var competitionDivision: CompetitionDivision? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> competitionDivision = CompetitionDivisionAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return PeriodCompetitionDivision(
      competitionDivision = competitionDivision!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PeriodCompetitionDivision) {
    writer.name("competitionDivision")
    CompetitionDivisionAdapter.obj(false).toJson(writer, customScalarAdapters, value.competitionDivision)
  }
}
