package app.bet

import androidx.compose.runtime.Composable
import e0.n_2

object EmptyContentCache {
    /**
     * One shared lambda that draws nothing inside the n_2 receiver scope.
     */
    val emptyContent: @Composable n_2.() -> Unit = {}
}
