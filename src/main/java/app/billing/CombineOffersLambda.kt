/*
 * Turns boxes into shop items by calling createSection for each box, with all products and the
 * matching keys. Sections are kept in box order.
 */
package app.billing

import app.boxes.createSection
import app.graphql2.Box
import app.shopitem.ShopItem

class CombineOffersLambda(
    private val owner: PurchaseController
) : suspend (List<Box>, List<Product>, Set<String>) -> List<ShopItem> {

    override suspend operator fun invoke(
        items: List<Box>,
        bets: List<Product>,
        matches: Set<String>
    ): List<ShopItem> {
        val result = ArrayList<ShopItem>()
        var index = 0
        val size = items.size
        while (index < size) {
            val box = items[index]
            val section =
                createSection(box, bets, matches.toList())
            // When createSection returns null the box is skipped, so the result can be shorter
            // than items, and an empty items list gives an empty result.
            if (section != null) {
                result.add(section)
            }
            index++
        }
        return result
    }
}
