/*
 * Treats two objects as alike only when their runtime Java classes match exactly.
 */
package app.ui3

object ClassEquality {
    fun isSameClass(first: Any, second: Any) = first.javaClass == second.javaClass
}
