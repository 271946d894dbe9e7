package app.ui.card

/**
 * Callback that does nothing.
*/
val EmptyCallback: () -> Unit = {}
