/*
 * Bundles ready-made composable lambdas for a lazy comments list: a bottom spacer, a fixed gap, a
 * highlighted banner comment and an empty fallback. Because they are vals with a LazyItemScope
 * receiver, they can be handed directly to item content. The keyboard spacer uses the keyboard
 * inset when it is non-zero. For example, a 300dp keyboard gives 324dp minus BottomBarHeight. With
 * no keyboard, it uses 36dp plus the navigation bar inset.
 */
package app.feed7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import bottombar.BottomBarHeight
import app.comment.CommentItem
import commentitem.CommentUiModel

object CommentComposables {

    // Leaves room for the keyboard when it is open, otherwise for the navigation bar
    val KeyboardSpacerItem: @Composable LazyItemScope.() -> Unit = {
        val imeBottom = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
        val navigationBarsBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        Spacer(
            Modifier.height(if (imeBottom > 0.dp) imeBottom + 24.dp - BottomBarHeight else 36.dp + navigationBarsBottom),
        )
    }

    /**
     * Fixed 16dp vertical gap between list entries.
     */
    val SpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Renders a default CommentUiModel as a highlighted comment, full width with 16dp side
     * padding.
     */
    val BannerItem: @Composable LazyItemScope.() -> Unit = {
        CommentItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            item = CommentUiModel(),
            isHighlighted = true,
        )
    }

    /**
     * Draws nothing, for slots that need a composable but should stay empty.
     */
    val FallbackContent: @Composable () -> Unit = {
    }

    // Composable for Comments List
    private object CommentsList {
        @Composable
        operator fun invoke() {
            // Lays out sampleItems.value in a 320dp-wide list on a white background.
            showFeedList(
                modifier = Modifier
                    .width(width = 320.dp)
                    .background(color = Color.White),
                items = sampleItems.value,
            )
        }
    }
}
