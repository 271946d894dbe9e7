package shopstate

import app.cardpack.ui.CardPackDetailsUi
import app.sections.Section

/**
 * What the shop screen shows: its sections in order, the confirmation dialog, the unlocked
 * diamonds sheet (its amount) and the selected card pack's sheet; null hides each overlay.
 * loading is true while a purchase runs.
 */
data class ShopScreenState(
    val items: List<Section> = emptyList(),
    val dialog: Dialog? = null,
    val unlockDiamonds: Int? = null,
    val cardPackDetails: CardPackDetailsUi? = null,
    val loading: Boolean = false,
) {
    data class Dialog(val title: String, val message: String)
}
