/*
 * Dialog content with a required message and an optional title that may be null.
 */
package app.feed.vote

data class ThreadDialogUi(val title: String?, val message: String)
