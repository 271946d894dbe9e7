/*
 * Holds a modifier and, when invoked, composes PerfectDayLabel with it.
 */
package app.torlevan.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class RecapBannerLambda(
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        PerfectDayLabel(
            modifier
        )
    }
}
