/*
 * Screen state pairing the diamond offers with the purchase confirmation, which starts as
 * OpenDiamonds.
 */
package shop.diamond.model

data class BuyDiamondUi(
   val offers: DiamondOffersUi = DiamondOffersUi(),
   val confirmation: BuyDiamondConfirmation = BuyDiamondConfirmation.OpenDiamonds(),
)
