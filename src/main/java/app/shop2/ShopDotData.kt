/*
 * Holds daily deal id strings with LocalBag and LocalCollection lists in one data value.
 */
package app.shop2

import app.data.collections.LocalCollection
import bags.LocalBag

data class ShopDotData(
    val dailyDealsIds: List<String>,
    val bagsIds: List<LocalBag>,
    val collectionsIds: List<LocalCollection>
)
