/*
 * Describes GetTormeFen, a GraphQL query that takes no variables. Its text carries three
 * fragments, which the tormeFen selection pulls in through DranoVioDetails. The adapter built from
 * TormeFenAdapter turns the reply into Data, where both the list and each entry may be null, and
 * each entry pairs its __typename with a DranoVioDetails value. All instances are interchangeable:
 * equals checks only the class, and hashCode follows it.
 */
package app.graphql

import app.graphql.adapters.TormeFenAdapter
import app.graphql2.DranoVioDetails
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class GetTormeFenQuery() : g0_2<GetTormeFenQuery.Data> {

    companion object {
        const val OPERATION_ID = "4eac806b78cc2ee8bde1c2bc32e8fcc0b6dd7f7cad977326c7e4b52b3a98267d"
        /**
         * The text asks for userRankings with nb: 3 and order rankAsc, and separately for
         * currentUserRanking, both through the DranoVioUserRanking fragment.
         */
        val OPERATION_DOCUMENT =
            "query GetTormeFen { tormeFen { __typename ...DranoVioDetails } }  fragment DranoVioUserRanking on PrivateUserRanking { user { publicId name avatar2d telsaTo periodCompetitionInfos { periodCompetitionDivision { competitionDivision { logo { small } } } } clubSubscription { serial } avatarFrame } rank coins points betsWon betsLost lastRank createdAt updatedAt }  fragment DranoVioBrandCampaign on BrandDranoVioCampaign { id mainBanner mainTitle mainSubtitle }  fragment DranoVioDetails on DranoVio { id publicId name competition competitionI18n iconEmoji iconUrl backgroundColor owner { publicId name } gameEventIds dayStart dayEnd removedAt startDate endDate isFinished channel usersCount currentUserRanking { __typename ...DranoVioUserRanking } userRankings(nb: 3, order: rankAsc) { __typename ...DranoVioUserRanking } brandCampaign { __typename ...DranoVioBrandCampaign } lastMessageDatetime }"

        const val OPERATION_NAME = "GetTormeFen"
    }


    override fun name() = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    @Suppress("HardCodedStringLiteral")
    override fun b(): String = OPERATION_DOCUMENT

    override fun a(writer: h_2, customScalarAdapters: q_2) {
        // This query has no variables to write.
    }

    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == this.javaClass
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun adapter(): a0_2<Data> = d_2.c(TormeFenAdapter, false)


    data class Data (
        val tormeFen: List<DranoVio?>?,
    ) : b0_2.a_2

    data class DranoVio(
        val __typename: String,
        val dranoVioDetails: DranoVioDetails
    )
}
