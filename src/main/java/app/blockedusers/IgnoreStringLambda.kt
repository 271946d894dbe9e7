/*
 * A shared no-op (String) -> Unit, the default onUnblock for rows.
 */
package app.blockedusers

internal object IgnoreStringLambda : (String) -> Unit {
    override fun invoke(it: String) {
        // Intentionally ignored.
    }
}
