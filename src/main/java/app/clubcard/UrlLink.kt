/*
 * Shows the url through TextBlock so that it fills the box and scales to its width, then lays a
 * darkening gradient over it.
 */
package app.clubcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.ui.common.TextBlock

@Composable
fun UrlLink(modifier: Modifier, url: String) {
    // The gradient Box is declared second, so it is drawn over the TextBlock. It runs from 0x66
    // alpha black on the left edge, through a lighter shade, to fully transparent on the right.
    // Its height is 70% of the container's height.
    Box(modifier, Alignment.TopStart) {
        TextBlock(
            Modifier.fillMaxSize(),
            url,
            ContentScale.FillWidth,
        )
        // Darkening gradient over the upper part of the content
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.7f)
                .align(Alignment.TopCenter)
                .background(Brush.horizontalGradient(listOf(
                    Color(0x66000000),
                    Color(0x32000000),
                    Color.Transparent,
                )))
        )
    }
}
