/*
 * Zero-argument function object: each invoke passes item.dealId to callback for a long press.
 */
package app.shop3

import app.dailycard.DailyCardUi

class ItemLongPressAction(
    val callback: (String) -> Unit,
    val item: DailyCardUi
) : () -> Unit {
    override fun invoke() {
        callback(item.dealId)
    }
}
