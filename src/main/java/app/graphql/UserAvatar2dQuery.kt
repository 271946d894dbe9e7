/*
 * Describes the UserAvatar2dAndroid query, which takes no variables and reads the selected items
 * of the connected user's 2D avatar. adapter passes UserAvatar2dAdapter2 to d_2.c, and each
 * SelectedItem pairs a typename with an AssetCatalogItem fragment.
 */
package app.graphql

import app.graphql.adapters.UserAvatar2dAdapter2
import app.graphql2.AssetCatalogItem
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class UserAvatar2dQuery : g0_2<UserAvatar2dQuery.Data> {
  override fun name(): String = "UserAvatar2dAndroid"

  override fun id(): String = "2e5b291cd9f379f78f9fb01b61ea4f128831d53269f56d382f673de710c173d9"

  /**
   * AvatarCameraPosition must stay in this text because AssetCatalogItem spreads it four times:
   * for camera and thumbnailCamera, on both the item and its parentSubCategory.
   */
  override fun b(): String = "query UserAvatar2dAndroid { userAvatar2d { selectedItems { __typename ...AssetCatalogItem } } }  fragment AvatarCameraPosition on Asset2dCatalogCameraPosition { position { x y } scale }  fragment AssetCatalogItem on Asset2dCatalogItem { id name price isPurchased isBuyable model thumbnail isDefault assetGroup offerPrice isNew rarity parentSubCategory { id zIndex isBackgrounds camera { __typename ...AvatarCameraPosition } thumbnailCamera { __typename ...AvatarCameraPosition } deselectable } zIndex camera { __typename ...AvatarCameraPosition } thumbnailCamera { __typename ...AvatarCameraPosition } trackingName }"

  override fun a(writer: h_2, customScalarAdapters: q_2) {
  }

  override fun adapter(): a0_2<Data> = d_2.c(UserAvatar2dAdapter2, false)

  /**
   * All instances are equal, with a class-based hashCode to match.
   */
  override fun equals(other: Any?): Boolean = other is UserAvatar2dQuery

  override fun hashCode(): Int = UserAvatar2dQuery::class.hashCode()

  data class Data(
    val userAvatar2d: UserAvatar2d,
  ) : b0_2.a_2

  /**
   * Get the avatar of the user connected
   */
  data class UserAvatar2d(
    /**
     * Items that formed the avatar
     */
    val selectedItems: List<SelectedItem>,
  )

  data class SelectedItem(
    val __typename: String,
    val assetCatalogItem: AssetCatalogItem,
  )
}
