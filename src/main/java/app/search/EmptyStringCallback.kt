/*
 * Shared no-op string callback, the default onValueChange of ClearableTextField.
 */
package app.search

val EmptyStringCallback: (String) -> Unit = {}
