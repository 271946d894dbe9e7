/*
 * String callback whose invoke ignores its argument and does nothing.
 */
package app.emoji

object TextSubmitHandler : (String) -> Unit {
    override fun invoke(change: String) {
    }
}
