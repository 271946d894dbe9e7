/*
 * One side of a highlighted game (home or away): id, name, logo and color, all strings.
 */
package app.highlight.model

data class HighlightTeam(
    val id: String,
    val name: String,
    val logo: String,
    val color: String
)
