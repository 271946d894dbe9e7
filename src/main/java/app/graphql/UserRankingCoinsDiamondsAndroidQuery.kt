/*
 * Describes a variable-free GraphQL query for the current user's diamonds, bankroll and rankings.
 * adapter() wraps UserMeWrapperAdapter2 to decode UserRankingData. Each ranking is read through
 * the Ranking fragment into app.graphql2.Ranking.
 */
package app.graphql

import app.graphql.adapters.UserMeWrapperAdapter2
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import m9.JsonWriter

class UserRankingCoinsDiamondsAndroidQuery : Query<UserRankingCoinsDiamondsAndroidQuery.UserRankingData> {
    companion object {
        val OPERATION_ID = "1feaab3a672163e059142945fa56f9a3344d76e18fb13bc18bfa61ea591be701"
        val OPERATION_NAME = "UserRankingCoinsDiamondsAndroid"
        /**
         * Inside the fragment, ranking is polymorphic. The fields returned depend on whether it is
         * a League, GameEvent, Leaderboard or CompetitionLeague, and only Leaderboard adds
         * assetIconSmall.
         */
        val OPERATION_DOCUMENT = "query UserRankingCoinsDiamondsAndroid { userMe { diamonds bankroll rankings { __typename ...Ranking } } }  fragment Ranking on UserRanking { rankingId rankingType createdAt points coins ranking { __typename ... on League { id name } ... on GameEvent { id name } ... on Leaderboard { id name assetIconSmall } ... on CompetitionLeague { id } } rank lastRank updatedAt }"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * No variables exist, so nothing is serialized.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): i9.Adapter<UserRankingData> = Adapters.c(UserMeWrapperAdapter2, false)

    /**
     * All instances are equal to one another because the class holds no state.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    override fun hashCode(): Int = this::class.hashCode()

    data class UserRankingData(
        val userMe: UserMe?,
    ) : Operation.Data {
        override fun toString(): String = "Data(userMe=$userMe)"
    }

    /**
     * bankroll is a Long while diamonds is an Int. Both are non-null, as is the rankings list.
     */
    data class UserMe(
        val diamonds: Int,
        val bankroll: Long,
        val rankings: List<Ranking>,
    )

    /**
     * Pairs the response's __typename with the fragment data, which is held in the separate
     * app.graphql2.Ranking type.
     */
    data class Ranking(
        val __typename: String,
        val ranking: app.graphql2.Ranking,
    )
}
