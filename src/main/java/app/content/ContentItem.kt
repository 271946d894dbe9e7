/*
 * Models a row's inline pieces: text, an app icon config, or a sized drawable resource.
 */
package app.content

import androidx.compose.ui.unit.DpSize
import app.ui.icons.AppIconConfig

sealed class ContentItem {
    data class Text(val text: String) : ContentItem()
    data class AppIcons(val icon: AppIconConfig) : ContentItem()
    data class ResIcons(val icon: Int, val size: DpSize) : ContentItem()
}
