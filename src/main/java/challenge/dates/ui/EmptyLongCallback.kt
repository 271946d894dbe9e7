/*
 * Callback taking a Long that ignores its argument and does nothing.
 */
package challenge.dates.ui

internal object EmptyLongCallback : (Long) -> Unit by {}
