/*
 * Wraps a RankingWeightedRow call, with its modifier and count fixed at construction, as an object
 * usable wherever composable content is expected.
 */
package app.leaderboard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Runs [RankingWeightedRow] again with the same arguments.
internal class ArchiveRowLambda(
    private val modifier: Modifier,
    private val count: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RankingWeightedRow(modifier, count)
    }
}
