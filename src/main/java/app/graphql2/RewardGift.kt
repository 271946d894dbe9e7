/*
 * Describes a reward gift: its id, item type, optional item id, resolved item and quantity.
 */
package app.graphql2

import app.inputs.ItemType2
import app.inputs.Rarity

data class RewardGift(
  val id: Int,
  val type: ItemType2,
  val itemId: String?,
  val item: Item?,
  val quantity: Int?,
) {
  /**
   * "__typename" holds the concrete type, and each fragment field stays null unless its type
   * condition matched.
   */
  data class Item(
    val __typename: String,
    val onCard: OnCard?,
    val onAssetAvatar: OnAssetAvatar?,
    val onCardPack: OnCardPack?,
    val onAsset2dCatalogItem: OnAsset2dCatalogItem?,
    val onPhysicalGoodie: OnPhysicalGoodie?,
  )

  data class OnCard(
    val id: String,
    val level: Int,
  )

  data class OnAssetAvatar(
    val id: String,
    val url: Url,
    val avatarUrl: Url,
  )

  data class OnCardPack(
    val id: String,
    val items: List<Item1>?,
  )

  /**
   * One entry of a card pack's contents, in which every field may be null.
   */
  data class Item1(
    val cardPackId: Int?,
    val level: Int?,
    val quantity: Int?,
  )

  data class OnAsset2dCatalogItem(
    val id: String,
    val thumbnail: Url?,
    val thumbnailShowOff: Url?,
    val rarity: Rarity?,
    val name: String?,
  )

  data class OnPhysicalGoodie(
    val title: String?,
    val rewardPicture: Url,
  )
}
