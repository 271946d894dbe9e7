/*
 * A single-method callback taking a key and value, usable as a lambda.
 */
package callbacks2

fun interface PairAction {
    fun invoke(key: String, value: String)
}
