/*
 * Keeps a modifier, label, content slot and value so that invoke can compose JerseyRow again later
 * with exactly those arguments.
 */
package app.chat.event

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TitledValueLambda(
    val modifier: Modifier,
    val label: String,
    val content: @Composable () -> Unit,
    val value: String,
    val changedFlags: Int,
    val defaultFlags: Int
) {
    /**
     * Calls JerseyRow again with the captured arguments.
     */
    @Composable
    operator fun invoke() {
        JerseyRow(modifier, label, content, value)
    }
}
