/*
 * A string callback that accepts any value and does nothing with it.
 */
package app.feed7

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
