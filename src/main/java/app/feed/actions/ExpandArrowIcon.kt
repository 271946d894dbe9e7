/*
 * Draws an arrow image chosen by boost level and expanded state, and optionally makes it clickable
 * without a ripple. When clickable is false the caller's modifier passes through unchanged and
 * onClick is never attached.
 */
package app.feed.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.selmenix.social.R

@Composable
fun ExpandArrowIcon(
    modifier: Modifier = Modifier,
    type: BoostLevel,
    expanded: Boolean,
    clickable: Boolean = true,
    onClick: () -> Unit = EmptyAction,
) {
    // Clickable without ripple indication
    val clickableModifier =
        if (clickable) modifier.composed {
            // composed lets remember run per element, so the same interaction source survives
            // recomposition.
            this.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick() }
        }
        else modifier

    val drawableId = when (type) {
        // Example: BOOST with expanded true gives feed_arrow_bottom_active, while REPLY collapsed
        // gives feed_arrow_top.
        BoostLevel.REPLY -> if (expanded) {R.drawable.feed_arrow_top_active} else {R.drawable.feed_arrow_top}
        BoostLevel.BOOST -> if (expanded) {R.drawable.feed_arrow_bottom_active} else {R.drawable.feed_arrow_bottom}
    }

    Image(
        modifier = clickableModifier,
        painter = painterResource(id = drawableId),
        contentDescription = null,
        contentScale = ContentScale.FillHeight,
    )
}
