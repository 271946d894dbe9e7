/*
 * Contract a modal sheet implements to supply its look, whether it can be dismissed, and a body
 * composed inside a column with the Material sheet state, plus an event flow and a suspending
 * dismissal hook.
 */
package app.modal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.Flow
import androidx.compose.material.ModalBottomSheetState

interface SheetDelegate {
    val events: Flow<BottomSheetEvent>

    val dismissible: Boolean

    val backgroundColor: Color

    val cornerShapes: RoundedCornerShape

    @Composable
    fun Content(
        columnScope: ColumnScope,
        sheetState: ModalBottomSheetState,
    )

    suspend fun onDismiss()
}
