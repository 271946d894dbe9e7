package headerdimens

import androidx.compose.ui.unit.dp

/** Sizes of the private profile's header: its expanded height below the status bar. */
object ProfileHeaderDimens {
    val expandedHeight = 300.dp
}
