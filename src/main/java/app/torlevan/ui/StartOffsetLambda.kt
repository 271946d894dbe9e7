/*
 * Discards its input and always returns the negative pixel size of 100.dp, e.g. -300 at density 3.
 */
package app.torlevan.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class StartOffsetLambda(
    private val density: Density
) : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -with(density) { 100.dp.roundToPx() }
    }
}
