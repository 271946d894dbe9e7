package app.search

import androidx.compose.runtime.MutableState

// Clears the text; when it is already empty, calls onClear instead.
class ClearTextAction(
    val textState: MutableState<String>,
    val onClear: () -> Unit,
    val onValueChange: (text: String) -> Unit
) : (() -> Unit) {
    override fun invoke() {
        // A first tap clears the text and a tap on empty text calls onClear. Without
        // showClearAlways the icon is gone when the text is empty, so onClear is never reached.
        if (0 == textState.value.length) {
            onClear.invoke()
        } else {
            textState.value = ""
            onValueChange.invoke("")
        }
    }
}
