package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fixed sizes of the headers and panels, in dp. */
object Dimens {
    /** Height of a collapsed header: the back button row (16 + 28 dp) with its bottom margin. */
    const val base = 56f
    const val HeightChallengeCollapsed = base
    const val collapsedSize = base

    /** Height of the buy panel above the navigation bar. */
    val panelHeight: Dp = 88.dp
}
