/*
 * Declares a callable taking one String, so a lambda can stand in for it and be called as
 * action(value).
 */
package app.callbacks2

fun interface StringAction {
    operator fun invoke(value: String)
}
