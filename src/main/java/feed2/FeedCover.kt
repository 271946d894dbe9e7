/*
 * Models a cover as either an image URL or a color-and-name pair.
 */
package feed2

sealed class FeedCover {

  data class Empty(
    val color: String,
    val name: String
  ) : FeedCover()

  data class Image(val url: String) : FeedCover()
}
