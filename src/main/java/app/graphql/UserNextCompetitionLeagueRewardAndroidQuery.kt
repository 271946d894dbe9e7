/*
 * Defines the variable-free query for the rewards of the user's next competition division: b()
 * holds the document with its Reward and RewardGift fragments, UserMeAdapter3 builds Data, and the
 * nested types follow the selection path from userMe down to progressReward.
 */
package app.graphql

import app.graphql.adapters.UserMeAdapter3
import app.graphql2.Reward

class UserNextCompetitionLeagueRewardAndroidQuery : i9.g0_2<UserNextCompetitionLeagueRewardAndroidQuery.Data> {

    override fun id(): String = "9f4bb902e30e61f4268cd412b779dad315d0b7b1f20a1a2fb46288ed65a0737a"

    // Operation document
    override fun b(): String = "query UserNextCompetitionLeagueRewardAndroid { userMe { periodCompetitionInfos { periodCompetitionDivision { nextPeriodCompetitionDivision { progressReward { __typename ...Reward } } } } } }  fragment RewardGift on RewardGift { id type itemId item { __typename ... on Card { id level } ... on AssetAvatar { id url avatarUrl } ... on CardPack { id items { cardPackId level quantity } } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff rarity name } ... on PhysicalGoodie { title rewardPicture } } quantity }  fragment Reward on Reward { id gifts { __typename ...RewardGift } rank }"

    override fun name(): String = "UserNextCompetitionLeagueRewardAndroid"

    // The query has no variables
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
    }

    override fun adapter(): i9.a0_2<Data> = i9.d_2.c(UserMeAdapter3, false)

    /**
     * With no fields to compare, any two instances of exactly this class are equal; a subclass
     * instance is not, since javaClass must match.
     */
    override fun equals(other: Any?): Boolean =
            other != null && other.javaClass == UserNextCompetitionLeagueRewardAndroidQuery::class.java

    /**
     * Hashing the class object gives every instance one code, consistent with equals.
     */
    override fun hashCode(): Int = UserNextCompetitionLeagueRewardAndroidQuery::class.hashCode()

    /**
     * Each level down to progressReward is nullable, so a null anywhere ends the path.
     */
    data class Data(

            val userMe: UserMe?

            ) : i9.b0_2.a_2

    data class UserMe(

            val periodCompetitionInfos: PeriodCompetitionInfos?

            )

    data class PeriodCompetitionInfos(

            val periodCompetitionDivision: PeriodCompetitionDivision?

            )

    data class PeriodCompetitionDivision(

            val nextPeriodCompetitionDivision: NextPeriodCompetitionDivision?

            )

    data class NextPeriodCompetitionDivision(

            val progressReward: List<ProgressReward>?

            )

    /**
     * Each entry pairs the selected __typename with the ...Reward fragment fields, held in the
     * shared Reward type.
     */
    data class ProgressReward(

            val __typename: String,
            val reward: Reward

            )
}
