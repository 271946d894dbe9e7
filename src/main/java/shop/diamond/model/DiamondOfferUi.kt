/*
 * One diamond offer: amount, display price and pending flag, plus a box id in its metadata.
 */
package shop.diamond.model

data class DiamondOfferUi(
    val showPending: Boolean = false,
    val diamonds: Int = 0,
    val price: String = "",
    val metadata: Metadata = Metadata()
) {
    data class Metadata(
        val boxId: String = "",
    )
}
