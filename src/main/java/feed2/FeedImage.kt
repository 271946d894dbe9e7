/*
 * Models a feed image as exactly one of three cases: an avatar URL, a generated list of colored
 * icons, or a default URL with a type.
 */
package feed2

sealed class FeedImage {
    data class Avatar(
        val avatarUrl: String,
    ) : FeedImage()

    data class Generated(
        val images: List<FeedImageListModel>,
    ) : FeedImage()

    data class Default(
        val imageUrl: String,
        val type: FeedImageType,
    ) : FeedImage()
}
