/*
 * Converts RankingArchiveLight's PeriodCompetitionDivision, imported as LeagueDivisionInfo, to and
 * from JSON with three required fields. The id string goes through StringAdapter,
 * competitionLeague through RankAnimAdapter and competitionDivision through TeamInfoAdapter2, both
 * nested adapters wrapped by obj(false). Each selectName result from 0 to 2 stores one field, and
 * the read and write paths use the same adapter for each field.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.obj
import app.graphql2.RankingArchiveLight.PeriodCompetitionDivision as LeagueDivisionInfo
import app.graphql2.RankingArchiveLight.CompetitionLeague
import app.graphql2.RankingArchiveLight.CompetitionDivision as LeagueDivision

object CompetitionLeagueAdapter3 : Adapter<LeagueDivisionInfo> {
  val FIELD_NAMES = listOf(
    "id",
    "competitionLeague",
    "competitionDivision"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeagueDivisionInfo {
    var id: String? = null
    var competitionLeague: CompetitionLeague? = null
    var competitionDivision: LeagueDivision? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> competitionLeague = RankAnimAdapter.obj(false).fromJson(reader, customScalarAdapters)
        2 -> competitionDivision = TeamInfoAdapter2.obj(false).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Any of the three fields left null when the loop stops makes its !! throw, so a missing id,
    // league or division fails the whole read.
    return LeagueDivisionInfo(
      id = id!!,
      competitionLeague = competitionLeague!!,
      competitionDivision = competitionDivision!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeagueDivisionInfo) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("competitionLeague")
    RankAnimAdapter.obj(false).toJson(writer, customScalarAdapters, value.competitionLeague)

    writer.name("competitionDivision")
    TeamInfoAdapter2.obj(false).toJson(writer, customScalarAdapters, value.competitionDivision)
  }
}
