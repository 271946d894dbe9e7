/*
 * Captures the callback and share flag so drawStatistics can later run with no arguments.
 */
package app.profile.recap

import androidx.compose.runtime.Composable

private class StatisticsSectionLambda(
    private val onSelected: (Int) -> Unit,
    private val showShare: Boolean
) {
    @Composable
    operator fun invoke()  {
        drawStatistics(onSelected = onSelected, showShare = showShare)
    }
}
