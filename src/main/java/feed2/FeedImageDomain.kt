/*
 * Holds a nullable image URL and background color together with the image's FeedImageType.
 */
package feed2

data class FeedImageDomain(
    val imageUrl: String?,
    val imageBackgroundColor: String?,
    val type: FeedImageType
)
