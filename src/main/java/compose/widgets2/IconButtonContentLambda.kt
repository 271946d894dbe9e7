/*
 * Returns a composable lambda that shows CommentStatsAdapter.ClickProgressIndicator with these
 * arguments. The progress function is passed along rather than read here.
 */
package compose.widgets2

import androidx.compose.runtime.Composable

/**
 * Wraps [CommentStatsAdapter.ClickProgressIndicator] in a composable lambda.
 */
fun IconButtonContentLambda(
    singleClick: Boolean,
    onClick: () -> Unit,
    progress: () -> Float,
    color: Long,
): @Composable () -> Unit =
    @Composable {
        CommentStatsAdapter.ClickProgressIndicator(
            singleClick = singleClick,
            onClick = onClick,
            progress = progress,
            color = color
        )
    }
