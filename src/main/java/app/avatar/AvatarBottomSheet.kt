/*
 * Lays out a bottom sheet inside a Box that the user drags vertically between fixed anchors. The
 * sheet's height follows the swipe offset. It hosts the details navigation graph and slides in
 * from below when the layout state turns visible.
 */
package app.avatar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.avatar.bottomsheet.DetailsNavHost
import kotlin.math.ceil
import kotlin.math.roundToInt

object AvatarBottomSheet {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable fun BoxScope.AvatarBottomSheetLayout(
        modifier: Modifier = Modifier,
        state: BottomSheetLayoutState,
        swipeableState: SwipeableState<AvatarSheetValue>,
        sheetPadding: Float,
        height: Int,
        navController: NavHostController = rememberNavController(),
        onDismiss: () -> Unit = {},
    ): kotlin.Unit {
        // Swipe anchors in pixels; the small size is only offered when the state allows it
        val anchors = if (state.enableSmall) {
            // Anchor keys are pixel offsets from the top. With a height of 1000 px, SMALL sits at
            // 840 and leaves a 160 px sheet, MEDIUM sits at 520 for 480 px, and LARGE sits at 240
            // for 760 px.
            mapOf<Float, AvatarSheetValue>(
                0.84f * height to AvatarSheetValue.SMALL,
                0.52f * height to AvatarSheetValue.MEDIUM,
                height * 0.24f to AvatarSheetValue.LARGE
            )
        } else {
            mapOf<Float, AvatarSheetValue>(
                0.52f * height to AvatarSheetValue.MEDIUM,
                height * 0.24f to AvatarSheetValue.LARGE
            )
        }
        // The height is the space below the current offset, converted to dp. At the MEDIUM offset
        // of 520 in a 1000 px layout, that is 480 px.
        val sheetHeight = with(LocalDensity.current) { (height - swipeableState.offset.value).toDp() }
        // A drag of 56 dp away from an anchor is enough to settle on the neighbouring one, for
        // every pair of anchors.
        val sheetModifier = modifier.fillMaxWidth().align(Alignment.BottomCenter).swipeable(swipeableState, anchors, Orientation.Vertical, thresholds = { _, _ ->
            FixedThreshold(56.dp)
        }).height(sheetHeight)
        // The slide starts one current sheet height below its resting place, so the sheet enters
        // from the bottom edge. The offset lambda is remembered per height and swipe state.
        AnimatedVisibility(visible = state.visible, modifier = sheetModifier, enter = slideInVertically(animationSpec = tween(750), initialOffsetY = remember(height, swipeableState) {
            { _: Int ->
                ceil(height - swipeableState.offset.value).roundToInt()
            }
        })) {
            DetailsNavHost(Modifier.fillMaxSize(), sheetPadding, navController = navController, onDismiss = onDismiss)
        }
    }
}
