package app.sheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A sheet over a scrim, drawn over the caller's box in its window (its content may look up the
 * activity), shown while [isVisible] holds; [value] is what it shows. A tap on the scrim
 * or back calls [onDismiss]. Without a [dragHandle] given, the default handle in [handleColor].
 * [sheetState] is the state that the sheet's content reads and hides it through: expanded while shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> AppBottomSheet(
    value: T,
    isVisible: () -> Boolean,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    backgroundColor: Color = Color.White,
    handleColor: Color = Color(0xFFDCC6ED),
    scrimColor: Color = Color(0x99000000),
    dragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle(color = handleColor) },
    windowInsets: WindowInsets = WindowInsets(0, 0, 0, 0),
    content: @Composable ColumnScope.() -> Unit,
) {
    if (!isVisible()) return
    // The content reads the state: expanded while shown
    LaunchedEffect(value) { sheetState.show() }
    BackHandler(onBack = onDismiss)
    Box(
        Modifier
            .fillMaxSize()
            .background(scrimColor)
            .clickable(remember { MutableInteractionSource() }, null, onClick = onDismiss),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(backgroundColor, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .clickable(remember { MutableInteractionSource() }, null) {}
                .windowInsetsPadding(windowInsets),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            dragHandle?.invoke()
            content()
        }
    }
}
