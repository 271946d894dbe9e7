/*
 * Pairs a title with a message as one immutable value.
 */
package app.dialog4

data class DialogStateStrings(
	val title: String,
	val message: String,
)
