/*
 * Carries the non-null video id string that a video's UI state needs.
 */
package feed2

data class FeedVideoUiState(
  val videoId: String
)
