/*
 * A text callback that ignores its argument and does nothing.
 */
package app.league.divisions

object OnTextDismissed : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
