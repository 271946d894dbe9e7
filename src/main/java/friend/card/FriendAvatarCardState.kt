/*
 * Holds a card's rarity, 1 by default, and a quantity, 0 by default.
 */
package friend.card

data class FriendAvatarCardState(
    val rarity: Int = 1,
    val quantity: Int = 0,
)
