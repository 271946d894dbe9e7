/*
 * Plain data model for a reward: an id, an ItemType2 kind, an optional quantity and item id, and
 * an optional Item. Item carries the __typename plus one nullable field per concrete shape, and
 * the nested classes describe those shapes. Nothing here checks that exactly one shape is filled,
 * so readers test each field for null.
 */
package app.graphql2

import app.inputs.ItemType2
import app.inputs.Rarity

data class GiftLockReward(
  val id: Int,
  val type: ItemType2,
  val quantity: Int?,
  val itemId: String?,
  val item: Item?
) {
  data class Item(
    val __typename: String,
    val onCard: OnCard?,
    val onAssetAvatar: OnAssetAvatar?,
    val onAsset2dCatalogItem: OnAsset2dCatalogItem?,
    val onPhysicalGoodie: OnPhysicalGoodie?
  )

  /**
   * Card shape: only id and level are required, every other stat may be null, and team refers to
   * the Team class below.
   */
  data class OnCard(
    val id: String,
    val description: String?,
    val level: Int,
    val userQuantity: Int?,
    val userLevel: Int?,
    val bonusCurrentLevel: Double?,
    val bonusNextLevel: Double?,
    val diamondsNextLevel: Int?,
    val cardsQuantityNextLevel: Int?,
    val stock: Int?,
    val printed: Int?,
    val team: Team?
  )

  data class Team(
    val name: String,
    val shirtUrlHome: String?
  )

  data class OnAssetAvatar(
    val id: String,
    val avatarUrl: String
  )

  data class OnAsset2dCatalogItem(
    val id: String,
    val thumbnail: String?,
    val thumbnailShowOff: String?,
    val model: String?,
    val rarity: Rarity?,
    val name: String?
  )

  data class OnPhysicalGoodie(
    val title: String?,
    val rewardPicture: String
  )
}
