/*
 * Builds the GraphQL query that loads one DranoVio by a required publicId and parses the reply
 * into Data. publicId is written as the only variable, and adapter() supplies the parser. b(),
 * name() and id() give the query text and its labels.
 */
package app.graphql

import app.graphql.adapters.DranoVioAdapter
import app.graphql2.DranoVioDetails
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import java.io.IOException
import m9.h_2

data class GetDranoVioQuery(
  val publicId: String,
) : g0_2<GetDranoVioQuery.Data> {
  @Throws(IOException::class)
  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // This key must match the $publicId declared in b(). The value call on the next line supplies
    // it.
    writer.W("publicId")
    d_2.a.a(writer, customScalarAdapters, publicId)
  }

  override fun adapter(): a0_2<Data> =
      d_2.c(DranoVioAdapter,
      false)

  /**
   * ID! makes publicId required. userRankings is asked for with nb: 3 and order: rankAsc, fixed in
   * the text rather than passed as variables, so changing them means editing this string.
   */
  override fun b(): String =
      "query GetDranoVio(${'$'}publicId: ID!) { dranoVio(publicId: ${'$'}publicId) { __typename ...DranoVioDetails } }  fragment DranoVioUserRanking on PrivateUserRanking { user { publicId name avatar2d telsaTo periodCompetitionInfos { periodCompetitionDivision { competitionDivision { logo { small } } } } clubSubscription { serial } avatarFrame } rank coins points betsWon betsLost lastRank createdAt updatedAt }  fragment DranoVioBrandCampaign on BrandDranoVioCampaign { id mainBanner mainTitle mainSubtitle }  fragment DranoVioDetails on DranoVio { id publicId name competition competitionI18n iconEmoji iconUrl backgroundColor owner { publicId name } gameEventIds dayStart dayEnd removedAt startDate endDate isFinished channel usersCount currentUserRanking { __typename ...DranoVioUserRanking } userRankings(nb: 3, order: rankAsc) { __typename ...DranoVioUserRanking } brandCampaign { __typename ...DranoVioBrandCampaign } lastMessageDatetime }"

  override fun name(): String = "GetDranoVio"

  override fun id(): String =
      "86db5402b9dc902f765006b3f9e10b72a20ca17c9ce6bd75c6c7da3c2af587f8"

  /**
   * dranoVio is nullable, so a challenge that is not found for the given publicId can come
   * back as null.
   */
  data class Data(
    val dranoVio: DranoVio?,
  ) : b0_2.a_2

  /**
   * Holds the concrete type name and the fields chosen by the DranoVioDetails fragment.
   */
  data class DranoVio(
    val __typename: String,
    val dranoVioDetails: DranoVioDetails,
  )
}
