/*
 * Wraps a call to GodsonsList as a composable function object, passing the model's godsons and a
 * minimum width read from a shared Dp state.
 */
package app.referral.rewards

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.referral.ui.GodsonsList

/** @suppress */
internal class BannerContentLambda(
    private val model: ReferringUiState,
    private val paddingState: MutableState<Dp>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading paddingState.value during composition means a write to that state from elsewhere
        // triggers recomposition here.
        GodsonsList(
            modifier = Modifier
                .widthIn(min = paddingState.value),
            list = model.godsons,
        )
    }
}
