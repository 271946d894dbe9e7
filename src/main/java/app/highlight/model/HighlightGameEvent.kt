/*
 * Names the event a highlighted game belongs to, with its id and logo.
 */
package app.highlight.model

data class HighlightGameEvent(
    val id: String,
    val name: String,
    val logo: String
)
