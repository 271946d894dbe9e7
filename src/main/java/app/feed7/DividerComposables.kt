/*
 * Holds a light-grey divider for use as AnimatedVisibility content. It also holds AvatarItem,
 * which draws a CommentBanner on white with default UI and text state and a fixed avatar image
 * URL.
 */
package app.feed7

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.feed.vote.TextState

object DividerComposables {

    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed straight as
     * AnimatedVisibility content.
     */
    val visibleDivider: @Composable AnimatedVisibilityScope.() -> Unit = {
        DividerItem()
    }

    private object DividerItem {
        @Composable
        operator fun invoke() {
            Divider(
                color = Color(0xFFEBEBEB),
            )
        }
    }

    /**
     * Public, unlike DividerItem. It fills every CommentBanner argument with default values.
     */
    object AvatarItem {
        @Composable
        operator fun invoke() {
            CommentBanner(
                modifier = Modifier.background(Color.White),
                uiState = CommentBannerUiState(),
                avatarUrl = "https://i.pravatar.cc/300",
                textState = TextState(),
            )
        }
    }
}
