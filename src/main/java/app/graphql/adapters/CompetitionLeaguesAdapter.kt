/*
 * Reads and writes the Data root of AllCompetitionLeaguesQuery. This is a required list of
 * leagues, and Adapters.list hands each element to TypenameFragmentAdapter2.
 */
package app.graphql.adapters

import app.graphql.AllCompetitionLeaguesQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object CompetitionLeaguesAdapter : Adapter<AllCompetitionLeaguesQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("competitionLeagues")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AllCompetitionLeaguesQuery.Data {
    var _competitionLeagues: List<AllCompetitionLeaguesQuery.CompetitionLeague>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The true passed to Adapters.obj is repeated in toJson, so keep the two calls the same
        // when changing either one.
        0 -> _competitionLeagues = Adapters.list(Adapters.obj(TypenameFragmentAdapter2, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // competitionLeagues is required. If the loop ended before reading it, !! throws
    // NullPointerException instead of building Data without a list.
    return AllCompetitionLeaguesQuery.Data(
      _competitionLeagues!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AllCompetitionLeaguesQuery.Data
  ) {
    writer.name("competitionLeagues")
    Adapters.list(Adapters.obj(TypenameFragmentAdapter2, true)).toJson(writer, customScalarAdapters,
        value.competitionLeagues)
  }
}
