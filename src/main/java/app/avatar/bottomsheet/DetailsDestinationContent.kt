package app.avatar.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.avatar.header.AvatarBottomSheetSelectors

val DetailsDestinationContent: @Composable u50.a_2<Unit>.() -> Unit = {
    val navigationDetailsEventHandler = remember(this) {
        AvatarDetailsRouteBuilder(this)
    }
    AvatarBottomSheetSelectors(
        selectorHandler = navigationDetailsEventHandler,
    )
}
