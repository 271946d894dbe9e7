/*
 * A shared callback that takes a string and does nothing with it.
 */
package app.gamethread

object IgnoreStringLambda : (String) -> Unit {
    override fun invoke(user: String) = Unit
}
