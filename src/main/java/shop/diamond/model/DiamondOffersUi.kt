/*
 * Offers dialog state: title, description, visibility and dismissability flags, and two offer
 * slots that may each be null.
 */
package shop.diamond.model

data class DiamondOffersUi(
    val show: Boolean = true,
    val isDismissable: Boolean = true,
    val title: String = "",
    val firstOffer: DiamondOfferUi? = DiamondOfferUi(),
    val secondOffer: DiamondOfferUi? = DiamondOfferUi(),
    val description: String = "",
)
