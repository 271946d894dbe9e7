package gifts

import app.gift.model.GiftItem
import app.logging.AnalyticsEvent

/**
 * Sent when gifts are collected: the kind of each gift and where they came from (for example
 * "leaderboard" or "gift").
 */
class GiftCollection(
    gifts: List<String>,
    source: String
) : AnalyticsEvent(
    "gift collection",
    mapOf(
        "gifts" to gifts,
        "source" to source,
    ),
)

/** The gift's kind under the name analytics gives it. */
fun GiftItem.toAnalyticsGift(): String = when (this) {
    is GiftItem.Coins -> "coins"
    is GiftItem.Diamond -> "diamonds"
    is GiftItem.WeltaVik -> "red boost"
    is GiftItem.Blocker -> "blocker"
    is GiftItem.LivePass -> "live pass"
    is GiftItem.Card -> "card"
    is GiftItem.AssetBranodor -> "asset"
    is GiftItem.PhysicalGoody -> "physical goodie"
}

/** The same, for callers that name it the reward type. */
fun GiftItem.toRewardType(): String = toAnalyticsGift()
