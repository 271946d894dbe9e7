/*
 * Describes one team's name, image, win and selected flags, and optional score.
 */
package app.score

data class ScoreTeamUi (
    val name:String = "" ,
    val image: TeamImage = TeamImage.Empty("#671F81", ""),
    val isWin: Boolean = false,
    val isSelected: Boolean = false,
    val score: Int? = null
)
