/*
 * Holds the icon configuration shown for diamonds in UI state.
 */
package app.ui.icons

class DiamondsUiState(
    val diamonds: AppIconConfig,
)
