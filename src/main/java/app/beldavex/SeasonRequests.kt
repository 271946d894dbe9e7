/*
 * Reads the current season pass from the GraphQL server into the app's Season model, and claims
 * the reward of one step. fetchSeason runs FetchSeasonQuery and hands currentPass to toSeason,
 * which turns each step's gifts into at most one Reward through toReward. fetchPage sends the
 * claim mutation and reduces the reply to a boolean. Both keep the client's Result, so a failure
 * passes through unchanged and only a success is mapped.
 */
package app.beldavex

import api.GraphQlClient
import app.graphql.ClaimSeasonStepMutation
import app.graphql.FetchSeasonQuery
import app.inputs.ItemType2
import app.season.BoostType
import app.season.Rarity
import app.season.Reward
import app.season.Season
import app.season.StarLevel
import app.season.Step
import h90.h_2
import squad.toSizeEnum

/** The current season pass, read by BeldaVexRepository's cache. */
suspend fun GraphQlClient.fetchSeason(): Result<Season> =
    fetchOperation(FetchSeasonQuery()).map { it.currentPass.toSeason() }

/** Claims the reward of the step at this rank; true when the server took the claim. */
suspend fun GraphQlClient.fetchPage(step: Int): Result<Boolean> =
    fetchQuery(ClaimSeasonStepMutation(step)).map { it.userPassStepClaim == true }

private fun FetchSeasonQuery.CurrentPass.toSeason(): Season {
    // total is both the goal and the base of progress; for example total 5 with 2 matches
    // remaining gives 3 done, and a null remaining count gives 5 - 5 = 0.
    val total = currentStepTotalMatchs ?: 0
    // Each step keeps only the first gift that toReward maps, so any later gifts on the same step
    // are ignored.
    return Season(
        id = id,
        bannerImage = bannerUrl.orEmpty(),
        externalId = storeProduct?.externalId.orEmpty(),
        userIsSubscribed = subscribedTelsaTo,
        end = endDatetime ?: h_2.c,
        // A step whose gifts hold nothing the app can show is left out.
        steps = steps.orEmpty().mapNotNull { step ->
            step.gifts.orEmpty().firstNotNullOfOrNull { it.toReward() }?.let { gift ->
                Step(step.rank, step.paidReward == true, step.claimed == true, step.stepTotalGoal ?: 0, gift)
            }
        },
        victoryAccount = currentMatchWonCount ?: 0,
        userStepRank = currentUnlockedStep ?: 0,
        nextStepVictoryAccount = total - (currentStepRemainingMatchs ?: total),
        nextStepUnlockGoal = total,
    )
}

/**
 * Returns null for an unhandled item type, and for a handled type whose item fragment is missing;
 * toSeason drops a gift on that null.
 */
private fun FetchSeasonQuery.Gift.toReward(): Reward? {
    // A missing quantity counts as one item.
    val count = quantity ?: 1
    return when (type) {
        // Card levels 1 to 3 give that many stars; any other level, such as 0, 4 or null, gives
        // EPIC.
        ItemType2.Card -> item?.onCard?.let { card ->
            val stars = when (card.level) {
                1 -> StarLevel.ONE_STAR
                2 -> StarLevel.TWO_STAR
                3 -> StarLevel.THREE_STAR
                else -> StarLevel.EPIC
            }
            // The team name falls back to empty, and the last argument is always null here.
            Reward.TitledReward(count, card.team?.name.orEmpty(), stars, null)
        }
        // A card pack ignores the quantity; its name and image fall back to empty strings.
        ItemType2.Branodor -> item?.onCardPack?.let { Reward.NamedImage(it.name.orEmpty(), it.showOffImageUrl.orEmpty()) }
        // Both spellings of each rarity constant lead to the same reward; an unmatched rarity uses
        // the thumbnail, or gives null and drops the gift when there is no thumbnail.
        ItemType2.AvatarDrop -> item?.onAsset2dCatalogItem?.let { asset ->
            when (asset.rarity) {
                app.inputs.Rarity.basics -> Reward.RarityReward(count, Rarity.BASIC)
                app.inputs.Rarity.limited, app.inputs.Rarity.LIMITED -> Reward.RarityReward(count, Rarity.LIMITED)
                app.inputs.Rarity.rare, app.inputs.Rarity.RARE -> Reward.RarityReward(count, Rarity.RARE)
                app.inputs.Rarity.legendary, app.inputs.Rarity.LEGENDARY, app.inputs.Rarity.LEGEND ->
                    Reward.RarityReward(count, Rarity.LEGENDARY)
                else -> asset.thumbnailShowOff?.let { Reward.ImageReward(count, it) }
            }
        }
        // Boosts and blockers take their size from itemId, as the other gift readers do.
        ItemType2.WeltaVik -> Reward.LevelReward(count, BoostType.BOOST, itemId.toSizeEnum())
        ItemType2.Blocker -> Reward.LevelReward(count, BoostType.BLOCKER, itemId.toSizeEnum())
        ItemType2.Diamond -> Reward.LevelReward(count, BoostType.DIAMOND, itemId.toSizeEnum())
        else -> null
    }
}
