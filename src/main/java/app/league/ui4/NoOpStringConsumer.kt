/*
 * A string callback that ignores its argument, used as a preview click handler.
 */
package app.league.ui4

public object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
