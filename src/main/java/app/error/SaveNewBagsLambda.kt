/*
 * Clears the new save flag, then records bags from the lowest-ordered small image packs in the
 * stored preferences.
 */
package app.error

import bags.LocalBag
import com.evrobex.selmenix.shop.ui.ShopViewModel
import app.shopitem.ShopItem

class SaveNewBagsLambda(private val viewModel: ShopViewModel) {
    operator suspend fun invoke() {
        with(viewModel) {
            saveFlags.new.value = false

            val sharedPrefs = viewModel.sharedPrefs

            val newBags = sharedPrefs.getNewBags().toMutableSet()
            // Badges are checked after take(3), so packs with orders 1, 2, 3 and 4, where pack 2
            // has no badge, give two bags, not three.
            val localBags = itemsHolder.items.value.orEmpty().filterIsInstance<ShopItem.Pack.SmallImagePack>().sortedWith(
                BagComparator()).take(3).mapNotNull { item -> item.badge?.let { LocalBag(item.id, it.toString()) } }.toMutableSet()
            newBags.addAll(localBags)

            sharedPrefs.setNewBags(newBags)
        }
    }

    /**
     * Sorts packs by ascending order value.
     */
    class BagComparator: Comparator<ShopItem.Pack.SmallImagePack> {
        override fun compare(
            a: ShopItem.Pack.SmallImagePack,
            b: ShopItem.Pack.SmallImagePack
        ): Int = compareValues(a.order, b.order)
    }
}
