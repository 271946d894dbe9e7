/*
 * A () -> Unit callback whose body does nothing when invoked.
 */
package app.profile.recap

private val NoOpAction: () -> Unit = {}
