/*
 * Maps a RewardGift to a Reward by its RewardType, reading the quantity, the item id's size or the
 * typed item, as each kind needs. Card and card pack gifts go through card(), which picks an icon
 * by rarity. Avatar and asset gifts go through avatar(). Points and unknown gifts give null, and
 * so do card, card pack, physical goodies, avatar and asset gifts whose item is not of the
 * expected RewardItem subtype.
 */
package gifts

import app.reward3.RewardGift
import app.reward3.RewardItem
import app.rewards2.Reward
import app.rewards2.RewardType
import com.selmenix.squad.R
import squad.toSizeEnum

/** Turns a ranking or event gift into the reward that the reward rows draw; null for a kind they do not show. */
object GiftMapper {

    /**
     * This when is used as an expression and has no else branch, so it must cover every
     * RewardType; a new kind needs its own branch here.
     */
    fun toReward(gift: RewardGift): Reward? = when (gift.type) {
        RewardType.COINS -> Reward.Coins(gift.quantity)
        RewardType.DIAMOND, RewardType.ALLIANCE_BUFF_GEM -> Reward.Diamonds(null, gift.quantity)
        RewardType.MULTIPLIER, RewardType.WELTAVIK -> Reward.Boosts(gift.quantity, gift.itemId.toSizeEnum())
        RewardType.BLOCKER, RewardType.PACK_BLOCKER -> Reward.Blocker(gift.quantity, gift.itemId.toSizeEnum())
        RewardType.CARD -> (gift.item as? RewardItem.Card)?.let { card(it, gift.quantity) }
        // Every card in the pack gets the gift's own quantity, so a pack of 3 cards with quantity
        // 2 gives three Card rewards of 2 each.
        RewardType.CARD_PACK -> (gift.item as? RewardItem.CardPack)?.let { pack ->
            Reward.CardPack(pack.cards.map { card(it, gift.quantity) })
        }
        RewardType.AVATAR, RewardType.ASSET -> avatar(gift.item, gift.quantity)
        // An item that is not an avatar gives an empty pack here, not null.
        RewardType.AVATAR_PACK -> Reward.AvatarPack(listOfNotNull(avatar(gift.item, gift.quantity)))
        RewardType.PHYSICAL_GOODIES -> (gift.item as? RewardItem.PhysicalGoodies)?.let {
            Reward.PhysicalGoodies(it.name, it.url, gift.quantity)
        }
        RewardType.POINTS, RewardType.UNKNOWN -> null
    }

    // Cards of one rarity share an icon, so merged rewards add up per rarity.
    private fun card(card: RewardItem.Card, quantity: Int) = Reward.Card(
        cardUrl = "",
        cardId = card.cardId,
        cardIconRes = when (card.cardRarity) {
            // Rarity 2 and 3 get star icons and 4 gets the epic icon; 1 and any other value fall
            // back to the one-star icon.
            2 -> R.drawable.fg_individual_card_2_stars
            3 -> R.drawable.fg_individual_card_3_stars
            4 -> R.drawable.fg_individual_card_epic
            else -> R.drawable.fg_individual_card_1_star
        },
        quantity = quantity,
    )

    /**
     * For a 2D avatar the thumbnail is preferred, and the url is used only when the thumbnail is
     * null.
     */
    private fun avatar(item: RewardItem?, quantity: Int): Reward.Avatar? = when (item) {
        is RewardItem.Avatar2D -> Reward.Avatar(item.thumbnailShowOf ?: item.url, quantity, R.drawable.ic_user)
        is RewardItem.AssetAvatar -> Reward.Avatar(item.avatarUrl, quantity, R.drawable.ic_user)
        else -> null
    }
}
