/*
 * Orders counter shop items by their count, smallest first.
 */
package app.shop5

import app.shopitem.ShopItem

class PriceComparator : Comparator<ShopItem.CounterItem> {

    override fun compare(o1: ShopItem.CounterItem, o2: ShopItem.CounterItem): Int {
        return compareValues(o1.count, o2.count)
    }
}
