/*
 * Builds the GraphQL query for an archived user ranking, selected by a RankingType and an id. The
 * reply is parsed into a list of UserRankingsArchive rows, each carrying a RankingUserListDetail
 * user summary.
 */
package app.graphql

import app.graphql.adapters.UserRankingsArchiveAdapter
import app.graphql2.RankingUserListDetail
import app.inputs.RankingType
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import java.io.IOException
import m9.h_2

data class RankingArchiveAndroidQuery(
  val type: RankingType,
  val id: String,
) : g0_2<RankingArchiveAndroidQuery.Data> {
  @Throws(IOException::class)
  override fun a(writer: h_2, customScalarAdapters: q_2) {
    writer.W("type")
    // Sends the enum's rawValue string, so each rawValue must equal a UserRankingTarget value the
    // schema accepts.
    writer.l0(type.rawValue)
    writer.W("id")
    // id goes through the same call that GetDranoVioQuery uses for publicId. Both variables here
    // are marked ! and so are required.
    d_2.a.a(writer, customScalarAdapters, id)
  }

  override fun adapter(): a0_2<Data> =
      d_2.c(UserRankingsArchiveAdapter,
      false)

  override fun b(): String =
      "query RankingArchiveAndroid(${'$'}type: UserRankingTarget!, ${'$'}id: ID!) { userRankingsArchive(type: ${'$'}type, id: ${'$'}id) { rankingType rankingId coins rank betsWon betsLost points user { __typename ...RankingUserListDetail } } }  fragment RankingUserListDetail on User { publicId name avatar2d telsaTo avatarFrame clubSubscription { serial } }"

  override fun name(): String = "RankingArchiveAndroid"

  override fun id(): String =
      "ad984b4e6938c43ae1e2d1be6c53a4029550a6fe891a5b2e809cedbb14babc77"

  data class Data(
    val userRankingsArchive: List<UserRankingsArchive>,
  ) : b0_2.a_2

  /**
   * Only rankingType, rankingId, rank and user are non-null. coins, betsWon, betsLost and points
   * can be null and need a fallback when read.
   */
  data class UserRankingsArchive(
    val rankingType: RankingType,
    val rankingId: String,
    val coins: Int?,
    val rank: Int,
    val betsWon: Int?,
    val betsLost: Int?,
    val points: Int?,
    val user: User,
  )

  data class User(
    val __typename: String,
    val rankingUserListDetail: RankingUserListDetail,
  )
}
