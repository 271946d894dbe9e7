package app.profile.recap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds the arguments so ProfileStatsEmptyView can be invoked later.
 */
private class ActionButtonLambda(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke()  {
        ProfileStatsEmptyView(modifier, enabled, onClick)
    }
}
