/*
 * A sealed sheet state type; Default is the case declared here.
 */
package app.game

sealed class SheetState {
    object Default : SheetState()
}
