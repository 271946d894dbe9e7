/*
 * Ranks reward variants by a fixed type index and exposes one shared comparator.
 */
package app.rewards2

object RewardOrder {

    /**
     * Coins (3) sorts before Card (4); a new Reward subclass won't compile until ranked.
     */
    fun typeIndex(r: Reward): Int = when (r) {
        is Reward.PhysicalGoodies -> 1
        is Reward.Diamonds -> 2
        is Reward.Coins -> 3
        is Reward.Card -> 4
        is Reward.CardPack -> 5
        is Reward.Avatar -> 6
        is Reward.AvatarPack -> 7
        is Reward.Boosts -> 8
        is Reward.Blocker -> 9
        is Reward.Jersey -> 10
    }

    val comparator: Comparator<Reward> = RewardComparator()
}
