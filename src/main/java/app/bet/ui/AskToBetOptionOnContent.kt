/*
 * Renders AskToBetOption at full width with true as its second argument.
 */
package app.bet.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AskToBetOptionOnMain() {
    AskToBetOption(Modifier.fillMaxWidth(), true)
}
