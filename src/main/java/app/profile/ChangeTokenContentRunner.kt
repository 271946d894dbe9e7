/*
 * Hosts ChangeTokenContent with its own remembered text state, starting empty, so callers supply
 * only the two callbacks.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
private fun ChangeTokenContentRunner(onBack: () -> Unit, onValueChange: (String) -> Unit) {
    val valueState = remember { mutableStateOf("") }
    ChangeTokenContent(
        valueState = valueState,
        onBack = onBack,
        onValueChange = onValueChange,
    )
}
