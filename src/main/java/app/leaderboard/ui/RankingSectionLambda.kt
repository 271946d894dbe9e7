package app.leaderboard.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Content showing the separator for the given ranking position.
 */
fun rankingSectionContent(position: Int): @Composable () -> Unit = {
    RankingSeparator(
        modifier = Modifier.fillMaxWidth(),
    )
}
