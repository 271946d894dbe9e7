/*
 * Singleton string callback that accepts any text and does nothing with it.
 */
package feed.ui

object IgnoreStringLambda : Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}
