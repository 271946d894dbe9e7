/*
 * Declares a no-argument callback whose operator invoke lets instances be called like functions.
 */
package callback

fun interface ActionCallback {
    operator fun invoke()
}
