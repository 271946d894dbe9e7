/*
 * Zero-argument callback that does nothing when invoked.
 */
package app.account

object EmptyAction : () -> Unit { override fun invoke() { } }
