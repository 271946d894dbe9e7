/*
 * Same shape as StringCallback, but a separate, non-interchangeable type.
 */
package app.navigation.callbacks

fun interface StringCallback2 {
    operator fun invoke(value: String)
}
