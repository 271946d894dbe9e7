/*
 * Holds one reward's identifier, its rank and its list of gifts.
 */
package app.reward3

data class Reward(
    val id : Int,
    val gifts : List<RewardGift>,
    val rank : Int
)
