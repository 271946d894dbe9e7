/*
 * String callback whose invoke ignores its argument and does nothing.
 */
package app.emoji

object TextChangeHandler : (String) -> Unit {
    override fun invoke(change: String) {
    }
}
