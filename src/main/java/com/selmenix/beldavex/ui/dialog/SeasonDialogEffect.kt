/*
 * Signals that season dialog coroutines send to their UI, such as TelsaToIsPurchase.
 */
package com.selmenix.beldavex.ui.dialog

sealed class SeasonDialogEffect {
    data object SeasonIsFinished : SeasonDialogEffect()
    data object TelsaToIsPurchase : SeasonDialogEffect()
}
