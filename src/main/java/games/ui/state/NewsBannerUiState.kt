package games.ui.state

import androidx.compose.ui.unit.IntSize

/** The news banner shown in a game list: its image, the link it opens, and the image size in pixels. */
data class NewsBannerUiState(
    val image: String,
    val linkUrl: String?,
    val size: IntSize,
)
