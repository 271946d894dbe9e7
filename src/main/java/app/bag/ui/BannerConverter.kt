package app.bag.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clips a panel to its banner shape. */
object BannerConverter {
    fun decorate(modifier: Modifier, banner: Shape): Modifier = modifier.clip(banner)
}
