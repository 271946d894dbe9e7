/*
 * Describes a GraphQL query that fetches one page of a squad's public members, chosen by publicId,
 * page, nb and order, along with each member's ranking data. The variables are serialized by
 * PageRequestAdapter, and the response is decoded by SquadAdapter3 into a nested Data, Squad,
 * PublicUser and User tree.
 */
package app.graphql

import app.graphql.adapters.PageRequestAdapter
import app.graphql.adapters.SquadAdapter3
import app.graphql2.UserSquadRankingFragment
import app.inputs.PageOrder
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Query
import m9.JsonWriter
import i9.obj

data class FetchPublicSquadsRankingUsersAndroidQuery(
    val publicId: String,
    val page: Int,
    val nb: Int,
    val order: PageOrder,
) : Query<FetchPublicSquadsRankingUsersAndroidQuery.Data> {
  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = SquadAdapter3.obj()

  override fun document(): String =
      """query FetchPublicSquadsRankingUsersAndroid(${'$'}publicId: String!, ${'$'}page: Int!, ${'$'}nb: Int!, ${'$'}order: SquadUserOrder!) { squad(publicId: ${'$'}publicId) { publicUsers(page: ${'$'}page, nb: ${'$'}nb, order: ${'$'}order) { user { __typename ...UserSquadRankingFragment } } } }  fragment UserSquadRankingFragment on User { periodCompetitionInfos { leaguePoints periodCompetitionDivision { competitionDivision { logo { medium } } } } avatar2d name publicId }"""

  override fun id(): String = "5c666890ab2fa00ef40dd89dcab467caffc5126dc732249f1e270cc0ff2c6f14"

  override fun name(): String = "FetchPublicSquadsRankingUsersAndroid"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // PageRequestAdapter receives this whole instance, so the variables are not named one by one
    // here.
    PageRequestAdapter.write(writer, customScalarAdapters, this)
  }

  /**
   * squad is nullable, so callers must handle a missing squad before reading publicUsers.
   */
  data class Data(
    val squad: Squad?,
  ) : Query.Data

  data class Squad(
    val publicUsers: List<PublicUser>,
  )

  data class PublicUser(
    val user: User,
  )

  /**
   * __typename is kept because the document requests it beside the fragment spread, whose fields
   * live in UserSquadRankingFragment.
   */
  data class User(
    val __typename: String,
    val userSquadRankingFragment: UserSquadRankingFragment,
  )
}
