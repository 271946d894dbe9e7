/*
 * Zero-argument callback whose invoke has an empty body.
 */
package app.account

object NoOpAction : () -> Unit { override fun invoke() {} }
