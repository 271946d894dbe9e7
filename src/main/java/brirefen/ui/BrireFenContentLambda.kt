/*
 * Wraps one stat item in a composable lambda that captures its inputs at construction, so each
 * invocation renders the same label and value.
 */
package brirefen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmenix.feature.brirefen.StatItem

private class BrireFenContentLambda(
    private val modifier: Modifier,
    private val label: String,
    private val value: String,
    private val flagged: Boolean,
    // Recomposition flags handed over by the Compose runtime.
    private val changed: Int,
    private val defaults: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The flag decides whether a coin icon is shown beside the value.
        StatItem(
            modifier = modifier,
            label = label,
            value = value,
            showCoinIcon = flagged,
        )
    }
}
