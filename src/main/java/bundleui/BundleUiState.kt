package bundleui

import androidx.compose.ui.graphics.Color
import app.shop.ui2.ShopTimerUi
import app.shop5.PriceOption
import app.zaldevo.ZaldeVoUi

/**
 * The bundle details screen: a header, the bundle's content by section and the offer to buy it. Each part
 * starts loading until the box is found.
 */
data class BundleUiState(
    val header: BundleHeader = BundleHeader(),
    val content: BundleContent = BundleContent(),
    val offer: BundleOffer = BundleOffer(),
)

data class BundleHeader(
    val isLoading: Boolean = true,
    val boxTitle: String = "",
    val imageUrl: String = "",
    val background: Color = Color.Black,
)

data class BundleContent(
    val sections: List<BundleSection> = emptyList(),
    val title: String? = null,
    val isLoading: Boolean = true,
)

/** One kind of reward: its items, then under secondDivider (when set) its items by rarity or level. */
data class BundleSection(
    val header: BundleSectionHeader,
    val items: List<BundleItem>,
    val secondDivider: String?,
    val rarityItems: List<BundleItem>,
)

data class BundleSectionHeader(
    val title: String,
    val icon: Int?,
    val description: String,
)

/** One tile of a section; count is the "xN included" text. */
sealed class BundleItem {
    abstract val count: String

    data class Card(val card: ZaldeVoUi, val title: String, override val count: String) : BundleItem()

    data class Icon(val iconInt: Int, val subtitle: String?, val label: String, override val count: String) : BundleItem()

    data class Branodor(val thumbnail: String, val title: String, val name: String, override val count: String) : BundleItem()
}

data class BundleOffer(
    val isLoading: Boolean = true,
    val timer: ShopTimerUi? = null,
    val offerSubtitle: String = "",
    val price: PriceOption? = null,
    val isActionLoading: Boolean = false,
)
