/*
 * Zero-argument function object: each invoke passes item.dealId to callback for a focus event.
 */
package app.shop3

import app.dailycard.DailyCardUi

class ItemFocusAction(
    val callback: (String) -> Unit,
    val item: DailyCardUi
) : () -> Unit {
    override fun invoke() {
        callback(item.dealId)
    }
}
