/*
 * Sends a GraphQL query for the rankings of one target, passing type, id, limit and start as its
 * variables. InputObjectAdapter writes those variables. adapter() parses the reply into Data, a
 * list of UserRanking rows, and each row's user carries the fields of fragment
 * RankingUserListDetail.
 */
package app.graphql

import app.graphql.adapters.InputObjectAdapter
import app.graphql.adapters.UserRankingsAdapter
import app.graphql2.RankingUserListDetail
import app.inputs.RankingType
import i9.a0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import java.io.IOException
import m9.h_2

data class RankingAndroidQuery(
    val type: RankingType, val id: String, val limit: Int, val start: Int,
) : g0_2<RankingAndroidQuery.Data> {
    override fun id() = "975e2ea305749cc57c263e800da8ccdcfb78c0b6c8daa7bfc07a703c80754086"

    override fun name() = "RankingAndroid"

    override fun adapter(): a0_2<Data> =
        d_2.c(UserRankingsAdapter, false)

    // Writes the operation variables.
    @Throws(IOException::class)
    override fun a(writer: h_2, customScalarAdapters: q_2) {
        // The names written must match $type, $id, $limit and $start in b(). There, type is
        // declared UserRankingTarget! even though the property is a RankingType.
        InputObjectAdapter.write(writer, customScalarAdapters, this)
    }

    // GraphQL document of this operation.
    override fun b() =
        """query RankingAndroid(${'$'}type: UserRankingTarget!, ${'$'}id: ID!, ${'$'}limit: Int!, ${'$'}start: Int!) { userRankings(type: ${'$'}type, id: ${'$'}id, limit: ${'$'}limit, start: ${'$'}start) { rankingType rankingId coins points rank lastRank user { __typename ...RankingUserListDetail } } }  fragment RankingUserListDetail on User { publicId name avatar2d telsaTo avatarFrame clubSubscription { serial } }"""


    data class Data(val userRankings: List<UserRanking>) : i9.b0_2.a_2

    /**
     * coins, points and lastRank are nullable, so a row can arrive without them. rankingType,
     * rankingId, rank and user are declared non-null.
     */
    data class UserRanking(
        val rankingType: RankingType,
        val rankingId: String,
        val coins: Int?,
        val points: Int?,
        val rank: Int,
        val lastRank: Int?,
        val user: User
    )

    /**
     * Holds __typename next to the fields selected by fragment RankingUserListDetail in b(),
     * grouped as one object.
     */
    data class User(
        val __typename: String,
        val rankingUserListDetail: RankingUserListDetail,
    )
}
