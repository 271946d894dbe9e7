/*
 * Holds the tab button arguments so TabButton can be composed later through invoke.
 */
package app.pager.ui

import androidx.compose.runtime.Composable

class ComposableContent(
    private val title: String,
    private val enabled: Boolean,
    private val onClose: () -> Unit,
    private val subtitle: String?
) {

    @Composable
    operator fun invoke() {
        TabButton(title, enabled, onClose, subtitle)
    }
}
