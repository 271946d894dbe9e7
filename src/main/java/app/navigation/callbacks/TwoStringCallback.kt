/*
 * Callback taking two strings, delivered in order as first, second.
 */
package app.navigation.callbacks

fun interface TwoStringCallback {
    operator fun invoke(first: String, second: String)
}
