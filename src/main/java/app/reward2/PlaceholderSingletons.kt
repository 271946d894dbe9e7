package app.reward2

import androidx.compose.runtime.Composable
import e0.n_2

object PlaceholderSingletons {
    /**
     * Draws nothing for any Float; it fills a content slot that must be supplied.
     */
    val placeholderContent: @Composable n_2.(Float) -> Unit = {}
}
