/*
 * Ignores its argument and always returns minus 100.dp in pixels, e.g. -200 at density 2.
 */
package app.torlevan.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class EndOffsetLambda(
    private val density: Density
) : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -with(density) { 100.dp.roundToPx() }
    }
}
