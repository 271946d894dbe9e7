package app.modal

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

/**
 * Slot that draws the Material 3 default drag handle.
 */
val sheetContentSlot: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }

/**
 * Slot that renders nothing, for sheets shown without a drag handle.
 */
val emptySheetContentSlot: @Composable () -> Unit = {}
