package app.bet

import androidx.compose.runtime.Composable
import e0.n_2

object FallbackContentCache {
    /**
     * Also draws nothing; a separate instance from EmptyContentCache.emptyContent.
     */
    val fallbackContent: @Composable n_2.() -> Unit = {}
}
