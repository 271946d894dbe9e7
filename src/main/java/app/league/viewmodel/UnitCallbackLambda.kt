/*
 * Wraps a callback in a new lambda that just invokes it.
 */
package app.league.viewmodel

internal val UnitCallbackLambda: (() -> Unit) -> () -> Unit = {
    { it() }
}
