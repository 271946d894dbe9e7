/*
 * Pairs a card id and Size2 with a FeedGame that may be null.
 */
package feed2

data class FeedCardDomain(
  val id: String = "",
  val game: FeedGame?,
  val size: Size2
)
