/*
 * One-off UI events; the only case carries the snackbar text.
 */
package app.cardflow

sealed class UiEffect {
    data class ShowSnackbar(val text: String) : UiEffect()
}
