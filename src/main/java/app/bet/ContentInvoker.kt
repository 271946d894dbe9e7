package app.bet

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import compose.widgets2.r6_2

// Re-runs SheetContent with the arguments it captured.
class ContentInvoker(
    val scope: BoxScope,
    val content: @Composable (Float) -> Unit,
    val state: r6_2<GameSelection>
) {
    @Composable
    operator fun invoke() {
        scope.SheetContent(content, state)
    }
}
