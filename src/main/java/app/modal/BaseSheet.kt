/*
 * Base sheet delegate with a transparent background and 32dp rounded top corners. Content forwards
 * to the overridable ContentScope extension, whose default draws nothing. Subclasses push
 * BottomSheetEvent values to collectors of events through emitEvent.
 */
package app.modal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.compose.material.ModalBottomSheetState

abstract class BaseSheet(override val dismissible: Boolean = true) : SheetDelegate {
    /**
     * With no replay or extra buffer, emit suspends until the current subscribers take the event,
     * and an event emitted while none is collecting is lost.
     */
    private val _events = MutableSharedFlow<BottomSheetEvent>()
    override val events: Flow<BottomSheetEvent> = _events

    @Composable
    override fun Content(
        columnScope: ColumnScope,
        sheetState: ModalBottomSheetState
    ) {
        columnScope.ContentScope(sheetState)
    }

    override val backgroundColor: Color = Color.Transparent
    override val cornerShapes: RoundedCornerShape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)

    @Composable
    open fun ColumnScope.ContentScope(
        sheetState: ModalBottomSheetState
    ) {}

    suspend fun emitEvent(event: BottomSheetEvent) {
        _events.emit(event)
    }

    override suspend fun onDismiss() {
    }
}
