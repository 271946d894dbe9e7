/*
 * An (Int) -> Unit callback that ignores its argument entirely.
 */
package app.profile.recap

private val NoOpIntConsumer: (Int) -> Unit = {}
