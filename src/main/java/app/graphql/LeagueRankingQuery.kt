/*
 * Describes a query that loads one competition league's name, colors and user count by its id.
 * Equality of the data class covers leagueId. serializeVariables writes it under the same name the
 * document declares, so the two must change together. CompetitionLeagueAdapter reads the reply
 * into Data.
 */
package app.graphql

import app.graphql.adapters.CompetitionLeagueAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import i9.StringAdapter
import m9.JsonWriter
import i9.obj
import java.io.IOException

data class LeagueRankingQuery(
  val leagueId: String
) : Query<LeagueRankingQuery.Data> {
  override fun id(): String = "505de8e62d314b91d3f9976aff8086a898668715cce60db71a286db6a315678e"

  override fun name(): String = "LeagueRanking"

  override fun document(): String =
    "query LeagueRanking(\$leagueId: ID!) { competitionLeague(id: \$leagueId) { name backgroundColor accentColor usersCount } }"

  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = CompetitionLeagueAdapter.obj(false)

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
                                  customScalarAdapters: CustomScalarAdapters) {
    writer.name("leagueId")
    StringAdapter.toJson(writer, customScalarAdapters, leagueId)
  }

  /**
   * competitionLeague is nullable, so callers must handle an id for which the response carries no
   * league.
   */
  data class Data(
    val competitionLeague: CompetitionLeague?
  ) : Operation.Data

  data class CompetitionLeague(
    val name: String,
    val backgroundColor: String?,
    val accentColor: String?,
    val usersCount: Int
  )
}
