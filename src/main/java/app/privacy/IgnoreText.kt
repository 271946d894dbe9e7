/*
 * Confirm callback that discards the text it receives; it is used as a default.
 */
package app.privacy

object IgnoreText : (String)->Unit {
    override fun invoke(text: String) {
        // Ignored.
    }
}
