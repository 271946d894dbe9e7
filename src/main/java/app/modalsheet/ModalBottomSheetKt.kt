/*
 * Hosts screen content inside a Material modal bottom sheet whose content, background and corner
 * shape come from a BottomSheetController. The sheet state is created here and handed to the
 * controller before its flows are collected. The controller's current content draws itself with
 * that same state. A success animation, driven by the trigger, is layered over the hosted screen
 * content.
 */
package app.modalsheet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation.FlowTrigger
import app.animation.rememberTrigger
import app.dialog4.SuccessAnimation
import app.graphics.paint.Color2
import app.graphics.paint.Theme
import app.graphics.paint.Grey7
import app.modal.BottomSheetController

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ModalBottomSheet(
    modifier: Modifier,
    sheetController: BottomSheetController = BottomSheetController(),
    trigger: FlowTrigger = rememberTrigger(),
    content: @Composable () -> Unit
) {
    // State changes are refused only when the current content state has dismissible set to false;
    // a missing content state allows them.
    val sheetState = rememberSheetState(
        confirmValueChange = { sheetController.contentState.value?.dismissible != false },
        skipPartiallyExpanded = true
    )
    sheetController.renderSheet(sheetState)
    val sheet = sheetController.content.collectAsState()
    // Until the flows emit, the theme colour and a top corner radius of 32 dp are used.
    val background = sheetController.backgroundColors.collectAsState(initial = Color2.Theme)
    val shapes = sheetController.cornerShapes.collectAsState(initial = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
    ModalBottomSheetLayout(
        sheetContent = { sheet.value?.Content(this, sheetState) },
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = shapes.value,
        sheetElevation = 4.dp,
        sheetBackgroundColor = background.value,
        scrimColor = Color2.Grey7.copy(alpha = 0.5f)
    ) {
        content.invoke()
        // Emitted after the screen content, so it is drawn above it.
        SuccessAnimation(
            modifier = Modifier,
            trigger = trigger
        )
    }
}
