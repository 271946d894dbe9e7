/*
 * Holds everything one shop box card draws; only subcategories lacks a default, so every other
 * field may be omitted when building a state.
 */
package app.branodor

import app.avatar4.AvatarRendererItem
import app.shop5.PriceOption

data class ShopBranodorBoxUiState(
    val boxId: String = "",
    val endDate: String? = null,
    val assets: List<AvatarRendererItem> = emptyList(),
    val title: String = "",
    val subcategories: List<BranodorCategoryItemUiState>,
    val price: PriceOption = PriceOption.CoinsPrice(price = 0),
    val isLoading: Boolean = false,
    val isClub: Boolean = false
)
