/*
 * Fetches the 2D avatar catalog items as a GraphQL query, optionally filtered by a category id.
 * The document string, operation name and id describe the request. serializeVariables writes the
 * variables JSON, and the adapter returned by adapter() parses the response into Data, which nests
 * AssetAvatar2dCatalogItems and its list of Item.
 */
package app.graphql

import app.graphql.adapters.AssetAvatar2dCatalogItemsAdapter
import app.graphql2.AssetCatalogItem
import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableStringAdapter
import i9.d0_2 as Optional
import i9.Query
import m9.JsonWriter
import i9.obj
import i9.present

data class AssetAvatar2dCatalogItemsAndroidQuery (
  val categoryId: Optional<String?> = Optional.Absent
) : Query<AssetAvatar2dCatalogItemsAndroidQuery.Data> {
  override fun document(): String =
      "query AssetAvatar2dCatalogItemsAndroid(${'$'}categoryId: String) { assetAvatar2dCatalogItems(categoryId: ${'$'}categoryId) { items { __typename ...AssetCatalogItem } } }  fragment AvatarCameraPosition on Asset2dCatalogCameraPosition { position { x y } scale }  fragment AssetCatalogItem on Asset2dCatalogItem { id name price isPurchased isBuyable model thumbnail isDefault assetGroup offerPrice isNew rarity parentSubCategory { id zIndex isBackgrounds camera { __typename ...AvatarCameraPosition } thumbnailCamera { __typename ...AvatarCameraPosition } deselectable } zIndex camera { __typename ...AvatarCameraPosition } thumbnailCamera { __typename ...AvatarCameraPosition } trackingName }"

  override fun name(): String = "AssetAvatar2dCatalogItemsAndroid"

  override fun id(): String = "733a6451020bd80d85d08b3434a8a71930d2d8708bd70fc1e0fd81881edb4fb4"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // An Absent categoryId writes no key at all, so the server sees the variable as unset;
    // Present(null) still writes the key, with a JSON null, through the nullable string adapter.
    if (categoryId is Optional.Present) {
      writer.name("categoryId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          categoryId)
    }
  }

  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = AssetAvatar2dCatalogItemsAdapter.obj()

  data class Data(
    val assetAvatar2dCatalogItems: AssetAvatar2dCatalogItems
  ) : Query.Data

  data class AssetAvatar2dCatalogItems(
    val items: List<Item>
  )

  /**
   * Each item keeps the raw __typename beside the AssetCatalogItem fragment data parsed from the
   * same response object.
   */
  data class Item(
    val __typename: String,
    val assetCatalogItem: AssetCatalogItem
  )
}
