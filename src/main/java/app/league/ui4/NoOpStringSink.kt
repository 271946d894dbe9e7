/*
 * A string callback that ignores its argument, passed to the LeaguesContent preview.
 */
package app.league.ui4

internal object NoOpStringSink : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
