package app.chat.event

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ValueRowLambda(
    val styleIndex: Int,
    val changedFlags: Int,
    val defaultFlags: Int,
    val modifier: Modifier,
    val label: String,
    val value: String
) {
    /**
     * Calls iconHeader again with the captured arguments; styleIndex is the icon.
     */
    @Composable
    operator fun invoke() {
        iconHeader(modifier, label, value, styleIndex)
    }
}
