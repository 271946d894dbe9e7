/*
 * Declares a callback that takes one String, called directly through its operator invoke.
 */
package callback

fun interface StringCallback {
    operator fun invoke(value: String)
}
