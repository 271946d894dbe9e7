/*
 * Defines the UserRankingPointsAndroid query for leaderboard rankings, listing each entry's
 * points, rank and user details. Its variables are written by TypeRankAdapter from the whole query
 * object, which also supplies the fixed type field. Because this is a plain class, equals,
 * hashCode and toString are written by hand over type, id and rank.
 */
package app.graphql

import app.graphql.adapters.TypeRankAdapter
import app.graphql.adapters.UserRankingsDataAdapter
import app.graphql2.RankingUserListDetail
import app.inputs.RankingType
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class UserRankingPointsAndroidQuery(
    val id: String,
    val rank: Int
) : g0_2<UserRankingPointsAndroidQuery.UserRankingPointsAndroidData> {
    // Rankings are always requested for the leaderboard.
    val type: RankingType = RankingType.Leaderboard

    override fun b(): String = OPERATION_DOCUMENT
    override fun adapter(): a0_2<UserRankingPointsAndroidData> = d_2.c(UserRankingsDataAdapter, false)
    override fun name(): String = OPERATION_NAME
    /**
     * This function shares its name with the id property. id() returns OPERATION_ID, while the
     * property holds the ranking id.
     */
    override fun id(): String = OPERATION_ID
    override fun a(
        writer: h_2,
        customScalarAdapters: q_2
    ) {
        // TypeRankAdapter receives this whole query rather than single values. The document needs
        // $type, $id and $rank, all declared non-null.
        TypeRankAdapter.write(writer, customScalarAdapters, this)
    }

    data class UserRankingPointsAndroidData(
        val userRankings: List<UserRanking>
    ) : b0_2.a_2 {
        override fun toString(): String = "Data(userRankings=$userRankings)"
    }

    data class UserRanking(
        val points: Int?,
        val user: User,
        val rank: Int
    )

    data class User(
        val __typename: String,
        val rankingUserListDetail: RankingUserListDetail
    )

    override fun toString(): String = "UserRankingPointsAndroidQuery(type=" + this.type + ", id=" + this.id + ", rank=" + this.rank + ")"
    override fun hashCode(): Int {
        // type is the same constant for every instance, so in practice only id and rank change the
        // hash. The result starts from type's hash, then folds in id and then rank, each time
        // multiplying by 31.
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + rank.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRankingPointsAndroidQuery) return false
        // This check can never fail between two instances, since type is always Leaderboard, but
        // it keeps equals in line with hashCode.
        if (this.type != other.type) return false
        if (this.id != other.id) return false
        if (this.rank != other.rank) return false

        return true
    }

    companion object {
        const val OPERATION_ID: String = "ceb3a0610f9bdc5d5cb29634e9e11ce08e411552978be96df6fcf87f97edb487"

        val OPERATION_DOCUMENT: String = "query UserRankingPointsAndroid(\$type: UserRankingTarget!, \$id: ID!, \$rank: Int!) { userRankings(type: \$type, id: \$id, rank: \$rank) { points user { __typename ...RankingUserListDetail } rank } }  fragment RankingUserListDetail on User { publicId name avatar2d telsaTo avatarFrame clubSubscription { serial } }"

        val OPERATION_NAME: String = "UserRankingPointsAndroid"
    }
}
