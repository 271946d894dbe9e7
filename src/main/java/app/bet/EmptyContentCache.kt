package app.bet

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope

object EmptyContentCache {
    /**
     * One shared lambda that draws nothing inside the BoxScope receiver scope.
     */
    val emptyContent: @Composable BoxScope.() -> Unit = {}
}
