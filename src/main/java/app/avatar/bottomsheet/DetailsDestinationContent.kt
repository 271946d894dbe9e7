/*
 * Destination body that shows the avatar selectors and sends each selection to the details sheet.
 * The routing goes through a builder bound to this scope.
 */
package app.avatar.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.avatar.header.AvatarBottomSheetSelectors
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

val DetailsDestinationContent: @Composable AnimatedDestinationScope<Unit>.() -> Unit = {
    val navigationDetailsEventHandler = remember(this) {
        // Keyed on the scope, remember keeps one handler across recompositions and builds a new
        // one only when the scope changes.
        AvatarDetailsRouteBuilder(this)
    }
    AvatarBottomSheetSelectors(
        selectorHandler = navigationDetailsEventHandler,
    )
}
