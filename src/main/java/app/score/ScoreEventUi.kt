/*
 * Holds an event's logo URL, name and optional date text, defaulting to blank values.
 */
package app.score

data class ScoreEventUi(
    val logoUrl: String = "",
    val name: String = "",
    val date: String? = null
)
