/*
 * Renders a Section.Banner by loading its image URL with Coil and layering a TimerBadge when a
 * timer is present.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.sections.Section
import app.shop6.OffsetBox
import app.ui.screens.TimerBadge
import coil.compose.AsyncImage

/**
 * Banner image filling the box, with the optional timer badge drawn on top of it.
 */
@Composable
fun StatusBanner(
    modifier: Modifier = Modifier,
    state: Section.Banner
) {
    // TopStart puts children at the top-start corner unless their own modifiers move them.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Drawn first so it sits under the badge; the null description hides it from accessibility
        // services.
        AsyncImage(
            model = state.imageUrl,
            contentDescription = null,
            modifier = Modifier.f(),
            contentScale = ContentScale.g
        )
        // A null timer skips the badge, leaving only the image.
        state.timer?.let { timer ->
            TimerBadge(
                state = timer,
                modifier = OffsetBox(0.0f, -0.8f, this, Modifier.i(16.dp))
            )
        }
    }
}
