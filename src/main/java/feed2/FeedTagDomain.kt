/*
 * Holds a feed tag's id, image and name, all of them required.
 */
package feed2

data class FeedTagDomain(
  val id: String,
  val image: String,
  val name: String,
)
