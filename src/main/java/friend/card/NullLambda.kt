/*
 * A shared function that ignores its argument and returns null.
 */
package friend.card

object NullLambda : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
