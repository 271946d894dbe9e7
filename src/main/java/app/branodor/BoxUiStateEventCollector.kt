package app.branodor

import app.modal.BottomSheetEvent
import app.branodor.ShopBranodorConfirmBottomSheet.ShopBranodorConfirmEvent

/**
 * Handles confirm-sheet events: a dismiss clears the selected box, a confirm purchases it
 * and then clears the selection.
 */
internal class BoxUiStateEventCollector(
    private val owner: BranodorShopPurchaseHandler,
) {
    /**
     * Dismiss and Confirm both clear the selected box. Any other BottomSheetEvent changes nothing.
     */
    suspend fun emit(event: BottomSheetEvent) {
        when (event) {
            is ShopBranodorConfirmEvent.Dismiss -> {
                owner.selectedBoxIdFlow.value = null
            }

            is ShopBranodorConfirmEvent.Confirm -> {
                owner.purchaseBox(event.activity, event.boxId)
                // This runs only after purchaseBox returns, so the selection stays set if the
                // purchase throws.
                owner.selectedBoxIdFlow.value = null
            }

            else -> Unit
        }
    }
}
