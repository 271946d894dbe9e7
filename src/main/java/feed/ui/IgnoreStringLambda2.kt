/*
 * Singleton callback taking a string that discards it and simply returns.
 */
package feed.ui

object IgnoreStringLambda2 : Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}
