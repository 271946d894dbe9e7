/*
 * Fetches all challenges, with their rewards, gift locks and brand campaign details, through one
 * GraphQL query that takes no variables. document() carries the query together with every fragment
 * it spreads, and adapter() parses the reply into ChallengesAndroidData. Each list entry keeps its
 * __typename beside the Challenge fragment data. Because the query holds no state, equals and
 * hashCode treat all of its instances as the same.
 */
package app.graphql

import app.graphql.adapters.ChallengesAdapter
import app.graphql2.Challenge
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import m9.JsonWriter

class ChallengesAndroidQuery : Query<ChallengesAndroidQuery.ChallengesAndroidData> {
    /**
     * Left empty because the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    override fun adapter(): Adapter<ChallengesAndroidData> {
        return Adapters.obj(ChallengesAdapter, false)
    }

    override fun document(): String {
        // The fragments travel in the same string as the query. Challenge spreads Reward and
        // GiftLock, and Reward spreads RewardGift, so each fragment in that chain has to stay in
        // this text.
        return "query ChallengesAndroid { challenges { __typename ...Challenge } }  fragment RewardGift on RewardGift { id type itemId item { __typename ... on Card { id level } ... on AssetAvatar { id url avatarUrl } ... on CardPack { id items { cardPackId level quantity } } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff rarity name } ... on PhysicalGoodie { title rewardPicture } } quantity }  fragment Reward on Reward { id gifts { __typename ...RewardGift } rank }  fragment GiftLock on GiftLock { id type quantity srcKey itemIdStr itemId item { __typename ... on Card { id description level userQuantity userLevel bonusCurrentLevel bonusNextLevel diamondsNextLevel cardsQuantityNextLevel stock printed team { name shirtUrlHome } } ... on AssetAvatar { id avatarUrl } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff model rarity name } ... on PhysicalGoodie { title rewardPicture } } }  fragment Challenge on Challenge { id name description price currency discountPrice minLevel type gameEventIds startDate endDate rewards { __typename ...Reward } isHidden isFeatured usersCount color assetIconSmall assetFeaturedBackground assetTrophy1 assetTrophy2 assetTrophy3 assetIcon gifts { count giftLocks { __typename ...GiftLock } } brandCampaign { rewardBanner leagueCampaign { id terms } hasRegistrationReward registrationRewardBanner registrationRewardKey registrationRewardSubtitle registrationRewardTitle } isWithoutBoost }"
    }

    override fun id(): String {
        return "15462c470b52934e7c19f60e609d5a17690a9148ff98a6cbe8989ef48725797e"
    }

    override fun name(): String {
        return "ChallengesAndroid"
    }

    override fun equals(other: Any?): Boolean {
        // Compares the exact runtime class, so any two instances of this class are equal, but an
        // instance of a subclass is not.
        return other != null && other::class == ChallengesAndroidQuery::class
    }

    override fun hashCode(): Int {
        // Hashes the class itself, so all equal instances, which share that class, give the same
        // hash.
        return ChallengesAndroidQuery::class.hashCode()
    }

    data class ChallengesAndroidData(
        val challenges: List<ChallengesAndroidQuery.ChallengeRef?>?
    ) : Operation.Data {
        override fun toString(): String {
            return "Data(challenges=$challenges)"
        }
    }

    data class ChallengeRef(
        val __typename: String,
        val challenge: Challenge
    ) {
        override fun toString(): String {
            return "Challenge(__typename=$__typename, challenge=$challenge)"
        }
    }
}
