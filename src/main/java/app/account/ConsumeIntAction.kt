/*
 * Callback that takes an index and ignores it.
 */
package app.account

object ConsumeIntAction : (Int) -> Unit { override fun invoke(index: Int) { } }
