/*
 * Holds a team's id, name, odd as text, and a FeedCover image.
 */
package feed2

data class FeedTeamUiModel(
  val id: String,
  val name: String,
  val odd: String,
  val image: FeedCover,
)
