/*
 * Shared no-op lambda, the default onClear of ClearableTextField.
 */
package app.search

val EmptyAction = {}
