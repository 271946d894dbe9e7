/*
 * A single-method callback taking one key string, usable as a lambda.
 */
package callbacks2

fun interface KeyAction {
    fun invoke(key: String)
}
