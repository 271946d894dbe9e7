/*
 * Wraps a GraphQL client in five suspend functions, each running one operation on the IO
 * dispatcher and mapping the response into referral models inside a Result. Client failures stay
 * inside the Result. Where mapCatching is used, missing user or league data also becomes a failure
 * carrying FlowCancelledException. The methods share no state beyond the client, so their call
 * order does not matter, and fetchBalance and fetchProfile each send their own UserMeQuery.
 */
package app.friends

import api.FlowCancelledException
import api.GraphQlClient
import app.competition.models.ReferringOffer
import app.graphql.ClaimRewardAndroidMutation
import app.graphql.FetchReferringRewardsQuery
import app.graphql.FetchUserGodsonsQuery
import app.graphql.UserMeQuery
import app.referral.Godson
import app.referral.ItemType
import app.referral.ReferringReward
import app.referral.ReferringRewardClaim
import app.referral.rewards.UserReferringInfos
import h90.h_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InventoryRepository(
    private val remoteRepository: GraphQlClient,
) {
    /**
     * Runs ClaimRewardAndroidMutation through fetchQuery and turns each returned claim into a
     * ReferringRewardClaim; a null claim list yields an empty list rather than a failure.
     */
    suspend fun fetchItems(): Result<List<ReferringRewardClaim>> =
        withContext(Dispatchers.IO) {
            remoteRepository.fetchQuery(ClaimRewardAndroidMutation())
                .map { data ->
                    data.referralClaim
                        ?.map {
                            // A null quantity becomes Int.MIN_VALUE, so a claim of type CARD with
                            // quantity null yields ItemType.CARD with quantity Int.MIN_VALUE.
                            ReferringRewardClaim(
                                type =
                                    when (it.type) {
                                        // Three types map one-to-one, while DIAMOND, UNKNOWN__ and
                                        // any other value all become ItemType.DIAMOND, so an
                                        // unrecognised type never fails the mapping.
                                        IncrementEnumAndroid.BOOST -> ItemType.BOOST
                                        IncrementEnumAndroid.CARD -> ItemType.CARD
                                        IncrementEnumAndroid.CARDPACK -> ItemType.CARD_PACK
                                        IncrementEnumAndroid.DIAMOND,
                                        IncrementEnumAndroid.UNKNOWN__,
                                        -> ItemType.DIAMOND
                                        else -> ItemType.DIAMOND
                                    },
                                quantity = it.quantity ?: Int.MIN_VALUE,
                            )
                        }.orEmpty()
                }
        }

    /**
     * mapCatching turns the throws into a failed Result instead of letting them escape, so a
     * missing userMe, user or league fails with FlowCancelledException.
     */
    suspend fun fetchBalance(): Result<ReferringOffer> =
        withContext(Dispatchers.IO) {
            remoteRepository
                .fetchOperation(
                    query = UserMeQuery(),
                ).mapCatching { user ->
                    user.userMe?.user ?: throw FlowCancelledException
                }.mapCatching { it.league ?: throw FlowCancelledException }
                .map {
                    // With no referrer period the offer is ReferringOffer(0); otherwise the period
                    // weight becomes the multiplier and periodEnd is passed through h_2 as end.
                    it.referrerPeriod?.let { period ->
                        ReferringOffer(
                            multiplier = period.weight,
                            end = h_2(period.periodEnd),
                        )
                    } ?: ReferringOffer(0)
                }
        }

    /**
     * Builds one ReferringReward per rewardList entry, keeping the server's order.
     */
    suspend fun fetchSlots(): Result<List<ReferringReward>> =
        withContext(Dispatchers.IO) {
            remoteRepository
                .fetchOperation(
                    query = FetchReferringRewardsQuery(),
                ).map { data ->
                    data.rewardList.map { reward ->
                        if (reward.gifts.isNullOrEmpty()) {
                            // An entry whose gifts are null or empty becomes a zero-quantity
                            // reward, and its rank is not passed on.
                            ReferringReward(quantity = 0)
                        } else {
                            // Only the first gift is used and any later gifts in the entry are
                            // ignored, so gifts of BOOST x3 then CARD x1 give BOOST with quantity
                            // 3 and the entry's rank.
                            val rewardGift = reward.gifts.first()
                            ReferringReward(
                                type =
                                    when (rewardGift.type) {
                                        IncrementEnumAndroid.BOOST -> ItemType.BOOST
                                        IncrementEnumAndroid.CARD -> ItemType.CARD
                                        IncrementEnumAndroid.CARDPACK -> ItemType.CARD_PACK
                                        IncrementEnumAndroid.DIAMOND,
                                        IncrementEnumAndroid.UNKNOWN__,
                                        -> ItemType.DIAMOND
                                        else -> ItemType.DIAMOND
                                    },
                                quantity = rewardGift.quantity ?: Int.MIN_VALUE,
                                rank = reward.rank,
                            )
                        }
                    }
                }
        }

    /**
     * Maps every godson to a Godson, copying name, weight, validation flag and bet counter; a null
     * avatar becomes an empty string.
     */
    suspend fun fetchRewards(): Result<List<Godson>> =
        withContext(Dispatchers.IO) {
            remoteRepository
                .fetchOperation(
                    query = FetchUserGodsonsQuery(),
                ).map { data ->
                    data.userGodsons.godsons.map { godson ->
                        Godson(
                            name = godson.user.name,
                            weight = godson.weight,
                            avatarUrl = godson.user.avatar2d ?: "",
                            isValidate = godson.validate,
                            betCounter = godson.betCounter,
                        )
                    }
                }
        }

    /**
     * Only a missing userMe or user fails here; unlike fetchBalance, the league is never checked,
     * so a user without a league still succeeds.
     */
    suspend fun fetchProfile(): Result<UserReferringInfos> =
        withContext(Dispatchers.IO) {
            remoteRepository
                .fetchOperation(
                    query = UserMeQuery(),
                ).mapCatching { it.userMe?.user ?: throw FlowCancelledException }
                .map { user ->
                    UserReferringInfos(
                        referredCount = user.referredCount,
                        publicID = user.publicId,
                        avatarUrl = user.avatar2d ?: "",
                        referredClaim = user.referredClaim,
                    )
                }
        }
}
