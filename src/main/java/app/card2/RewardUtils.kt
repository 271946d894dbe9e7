/*
 * Maps a reward to a number: icon rewards give their icon's rarity, every other kind zero.
 */
package app.card2

fun RewardItem.quantityOf(): Int = when (this) {
    is RewardItem.IconReward -> icon.rarity
    is RewardItem.Blocker -> 0
    is RewardItem.Coins -> 0
    is RewardItem.LivePass -> 0
    is RewardItem.Diamonds -> 0
    is RewardItem.PhysicalGoody -> 0
    is RewardItem.WeltaVik -> 0
    is RewardItem.Branodor -> 0
}
