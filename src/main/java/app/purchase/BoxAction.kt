package app.purchase

import app.billing.Price2

/** How a shop box is paid for. */
sealed class BoxAction {
    /** The store product when the box is bought in the store, else null. */
    fun product(): ProductAction? = this as? ProductAction

    /** Paid with coins: the price, and the club members' price when there is one. */
    data class LevelAction(val amount: Int, val clubAmount: Int?) : BoxAction()

    /** Paid with diamonds: the price, and the club members' price when there is one. */
    data class CountAction(val amount: Int, val clubAmount: Int?) : BoxAction()

    /** Bought in the store: the product's price, its id, and the ids of its club and discounted products. */
    data class ProductAction(
        val price: Price2,
        val productId: String,
        val clubProductId: String?,
        val discountProductId: String,
    ) : BoxAction()

    /** Free. */
    data object DefaultAction : BoxAction()
}
