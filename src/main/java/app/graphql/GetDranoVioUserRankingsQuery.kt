/*
 * Fetches one page of user rankings inside the dranoVio identified by publicId, with page size nb
 * and sort order order. Variable writing is handed to PageCountInputAdapter with the whole query
 * object, and DranoVioAdapter2 turns the reply into Data, whose rankings each carry __typename
 * plus the DranoVioUserRanking fragment fields.
 */
package app.graphql

import app.graphql.adapters.PageCountInputAdapter
import app.graphql.adapters.DranoVioAdapter2
import app.graphql2.DranoVioUserRanking
import app.inputs.PageCountSortOrder
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import i9.obj
import m9.JsonWriter
import app.graphql.GetDranoVioUserRankingsQuery.Data

/**
 * As a data class, equality and hashCode cover all four fields, so two queries differing only in
 * pageCount are unequal.
 */
public data class GetDranoVioUserRankingsQuery(
  public val publicId: String,
  public val pageCount: Int,
  public val nb: Int,
  public val order: PageCountSortOrder,
) : Query<Data> {
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PageCountInputAdapter.writeTo(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = DranoVioAdapter2.obj(false)

  public override fun id(): String = "be307ffeec2916e6df4c51207d430ca3bbcb845a486f37670f6c87a85fcea1c2"

  /**
   * pageCount reaches the server as the page argument of userRankings, and order is typed
   * PrivateUserRankingOrder! there although the Kotlin field is PageCountSortOrder.
   */
  public override fun document(): String = "query GetDranoVioUserRankings(\$publicId: ID!, \$pageCount: Int!, \$nb: Int!, \$order: PrivateUserRankingOrder!) { dranoVio(publicId: \$publicId) { userRankings(nb: \$nb, page: \$pageCount, order: \$order) { __typename ...DranoVioUserRanking } } }  fragment DranoVioUserRanking on PrivateUserRanking { user { publicId name avatar2d telsaTo periodCompetitionInfos { periodCompetitionDivision { competitionDivision { logo { small } } } } clubSubscription { serial } avatarFrame } rank coins points betsWon betsLost lastRank createdAt updatedAt }"

  public override fun name(): String = "GetDranoVioUserRankings"

  /**
   * dranoVio may be null, but when present its userRankings list is non-null.
   */
  public data class Data(
    public val dranoVio: DranoVio?,
  ) : Operation.Data

  public data class DranoVio(
    public val userRankings: List<UserRanking>,
  )

  public data class UserRanking(
    public val __typename: String,
    public val dranoVioUserRanking: DranoVioUserRanking,
  )
}
