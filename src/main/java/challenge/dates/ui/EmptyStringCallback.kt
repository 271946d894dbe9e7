/*
 * Callback taking a String that ignores its argument and does nothing.
 */
package challenge.dates.ui

internal object EmptyStringCallback : (String) -> Unit by {}
