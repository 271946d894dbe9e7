/*
 * Orders small image packs by ascending order, using compareValues, which puts a null order, if
 * any, first.
 */
package app.error

import app.shopitem.ShopItem
import kotlin.comparisons.compareValues

private object DealEntityIndexComparator : Comparator<ShopItem.Pack.SmallImagePack> {
    override fun compare(
        o1: ShopItem.Pack.SmallImagePack,
        o2: ShopItem.Pack.SmallImagePack,
    ): Int = compareValues(o1.order, o2.order)
}
