/*
 * Confirmation state after buying diamonds: an opening step with count and pending flag, or a
 * pending step.
 */
package shop.diamond.model

sealed class BuyDiamondConfirmation {

    data class OpenDiamonds(
        val show: Boolean = false,
        val purchasedDiamonds: Int = 0,
        val openingPending: Boolean = false,
    ): BuyDiamondConfirmation()

    data class Pending(
        val show: Boolean = false,
    ): BuyDiamondConfirmation()
}
