/*
 * Reads and writes the Data root of LeagueRankingQuery. Its only field, competitionLeague, may be
 * null, and its object body is handled by GroupProfileAdapter in both directions.
 */
package app.graphql.adapters

import app.graphql.LeagueRankingQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object CompetitionLeagueAdapter : Adapter<LeagueRankingQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("competitionLeague")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeagueRankingQuery.Data {
    var _competitionLeague: LeagueRankingQuery.CompetitionLeague? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _competitionLeague =
            Adapters.nullable(Adapters.obj(GroupProfileAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // A missing competitionLeague is not an error here. The variable stays null and is passed
    // through as it is, with no !! check.
    return LeagueRankingQuery.Data(
      _competitionLeague
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LeagueRankingQuery.Data
  ) {
    writer.name("competitionLeague")
    Adapters.nullable(Adapters.obj(GroupProfileAdapter, false)).toJson(writer,
        customScalarAdapters, value.competitionLeague)
  }
}
