package app.leaderboard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Runs [RankingSeparator] again with the same modifier.
internal class ArchiveContentLambda(
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RankingSeparator(modifier)
    }
}
