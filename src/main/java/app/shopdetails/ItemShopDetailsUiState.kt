/*
 * State of one item in shop details, defaulting to a blank name, a default thumbnail, basic rarity
 * and a default price.
 */
package app.shopdetails

import app.image.AssetThumbnailUi

data class ItemShopDetailsUiState(
 val name: String = "",
 val thumbnail: AssetThumbnailUi = AssetThumbnailUi(),
 val rarity: Rarity = Rarity.BASIC,
 val price: PriceItemShopDetailsUiState = PriceItemShopDetailsUiState()
 )
