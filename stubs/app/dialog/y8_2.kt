// Stands in for Material's ModalBottomSheetState under the app.dialog name: the real state, with hide under its short
// name (b).
package app.dialog

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class y8_2(val state: ModalBottomSheetState) {
    suspend fun b() = state.hide()
}
