/*
 * Models the JoinChallengeAndroid mutation, whose single id argument is sent through a() and also
 * drives equals, hashCode and toString. b() holds the mutation text with the Challenge fragment
 * and the Reward, RewardGift and GiftLock fragments it nests. adapter() pairs ChallengeJoinAdapter
 * with Data. ChallengeJoin keeps the returned __typename beside the parsed Challenge.
 */
package app.graphql

import app.graphql.adapters.ChallengeJoinAdapter
import app.graphql2.Challenge

class JoinChallengeAndroidMutation(
    val id: String,
) : i9.y_2<JoinChallengeAndroidMutation.Data> {

    data class ChallengeJoin(
        val __typename: String,
        val challenge: Challenge,
    )

    /**
     * challengeJoin is nullable, so callers have to handle a Data that carries no joined
     * challenge.
     */
    data class Data(
        val challengeJoin: ChallengeJoin?,
    ) : i9.b0_2.a_2

    override fun id(): String {
        return "e24adf76899c7bbd665d9839c60beb5eeb3e4255c75e73c3af3b9487d3476bfd"
    }

    override fun name(): String {
        return "JoinChallengeAndroid"
    }

    override fun b(): String {
        return "mutation JoinChallengeAndroid(\$id: ID!) { challengeJoin(id: \$id) { __typename ...Challenge } }  fragment RewardGift on RewardGift { id type itemId item { __typename ... on Card { id level } ... on AssetAvatar { id url avatarUrl } ... on CardPack { id items { cardPackId level quantity } } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff rarity name } ... on PhysicalGoodie { title rewardPicture } } quantity }  fragment Reward on Reward { id gifts { __typename ...RewardGift } rank }  fragment GiftLock on GiftLock { id type quantity srcKey itemIdStr itemId item { __typename ... on Card { id description level userQuantity userLevel bonusCurrentLevel bonusNextLevel diamondsNextLevel cardsQuantityNextLevel stock printed team { name shirtUrlHome } } ... on AssetAvatar { id avatarUrl } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff model rarity name } ... on PhysicalGoodie { title rewardPicture } } }  fragment Challenge on Challenge { id name description price currency discountPrice minLevel type gameEventIds startDate endDate rewards { __typename ...Reward } isHidden isFeatured usersCount color assetIconSmall assetFeaturedBackground assetTrophy1 assetTrophy2 assetTrophy3 assetIcon gifts { count giftLocks { __typename ...GiftLock } } brandCampaign { rewardBanner leagueCampaign { id terms } hasRegistrationReward registrationRewardBanner registrationRewardKey registrationRewardSubtitle registrationRewardTitle } isWithoutBoost }"
    }

    override fun adapter(): i9.a0_2<Data> {
        return i9.d_2.c(ChallengeJoinAdapter, false)
    }

    /**
     * The "id" key must match the $id variable declared in b(). The value itself goes through
     * i9.d_2.a.a together with the scalar adapters.
     */
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        writer.W("id")
        i9.d_2.a.a(writer, customScalarAdapters, id)
    }

    /**
     * Two mutations are equal only when their id strings match, which keeps equals consistent with
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinChallengeAndroidMutation) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "JoinChallengeAndroidMutation(id=$id)"
    }
}
