/*
 * Two composable slots: one draws the Material 3 default drag handle, the other draws nothing.
 */
package app.modal

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
val sheetContentSlot: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }

val emptySheetContentSlot: @Composable () -> Unit = {}
