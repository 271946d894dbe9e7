/*
 * Keeps a modifier, label text and index so that a later call renders them through IconWithLabel.
 */
package app.bralano.highlights

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class HighlightCardComposable(
    private val modifier: Modifier,
    private val text: String,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        IconWithLabel(index = index, modifier = modifier, text = text)
    }
}
