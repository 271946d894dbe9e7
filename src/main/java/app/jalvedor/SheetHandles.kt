package app.jalvedor

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
/** The drag handles of the game overview's keyboard and confirmation sheets. */
object SheetHandles {
    val keyboard: @Composable () -> Unit = { BottomSheetDefaults.DragHandle(color = Color(0xFFE0E3EF)) }

    val popup: @Composable () -> Unit = { BottomSheetDefaults.DragHandle(color = Color(0xFFDCC6ED)) }
}
