/*
 * A text callback that ignores its argument and does nothing.
 */
package app.league.divisions

object OnTextIgnored : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
