/*
 * Same shape as StringCallback, yet typed separately from both others.
 */
package app.navigation.callbacks

fun interface StringCallback3 {
    operator fun invoke(value: String)
}
