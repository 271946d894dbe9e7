/*
 * Supplies one shared do-nothing () -> Unit for callers needing an empty callback.
 */
package app.telsato.ui

object NoOpLambda {
    val EMPTY: () -> Unit = {}
}
