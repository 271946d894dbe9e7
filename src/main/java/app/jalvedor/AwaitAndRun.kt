package app.jalvedor

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspending wrapper. Invoking it calls hide() on the held data source.
 */
class AwaitAndRun(val dataSource: ModalBottomSheetState) {
    suspend operator fun invoke() {
        val ds = this.dataSource
        ds.hide()
    }
}
