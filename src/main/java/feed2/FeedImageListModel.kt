/*
 * Pairs a Compose background color with an icon string, forming one entry of a generated feed
 * image.
 */
package feed2

import androidx.compose.ui.graphics.Color

data class FeedImageListModel(
    val backgroundColor: Color,
    val icon: String,
)
