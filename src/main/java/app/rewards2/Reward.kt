/*
 * Models each kind of reward as a subclass of a sealed class, so a when over Reward, such as the
 * ranking in RewardOrder, must cover every variant.
 */
package app.rewards2

import app.boost.BonusLevel
import com.selmenix.squad.R

sealed class Reward {
    data class PhysicalGoodies(val name: String, val logoUrl: String, val quantity: Int) : Reward()
    data class Diamonds(val diamsResId: Int?, val quantity: Int) : Reward()
    data class Coins(val quantity: Int) : Reward()
    data class Card(val cardUrl: String, val cardId: String, val cardIconRes: Int, val quantity: Int) : Reward()
    /**
     * A pack has no quantity field; its size is the number of cards in the list.
     */
    data class CardPack(val cards: List<Card>) : Reward()
    data class Avatar(val avatarUrl: String, val quantity: Int, val iconResId: Int) : Reward()
    data class AvatarPack(val avatars: List<Avatar>) : Reward()
    data class Boosts(val quantity: Int, val level: BonusLevel) : Reward()
    data class Blocker(val quantity: Int, val level: BonusLevel) : Reward()
    /**
     * Uses a bundled jersey drawable when no resource id is passed.
     */
    data class Jersey(val resId: Int = R.drawable.img_jersey_ope) : Reward()
}
