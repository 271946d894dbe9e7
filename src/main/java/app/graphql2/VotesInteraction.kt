/*
 * Holds one feed interaction: its action type, its date and time, and its author. Author keeps
 * __typename alongside two nullable variant holders carrying type-specific fields.
 */
package app.graphql2

import app.inputs.FeedInteractionType
import org.threeten.bp.LocalDateTime as DateTime

data class VotesInteraction(
    val id: String,
    val action: FeedInteractionType,
    val date: DateTime,
    val author: Author,
) {
  data class Author(
      val __typename: String,
      val onFeedAuthorNews: OnFeedAuthorNews?,
      val onFeedUser: OnFeedUser?,
  )

  data class OnFeedAuthorNews(
      val name: String,
      val icon: String,
  )

  data class OnFeedUser(
      val user: User,
  )

  data class User(
      val avatar2d: String?,
      val name: String,
  )
}
