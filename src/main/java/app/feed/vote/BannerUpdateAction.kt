/*
 * Copies the screen state with only the comment banner's loading flag set to the constructor
 * value.
 */
package app.feed.vote

class BannerUpdateAction(private val bannerLoading: Boolean) {
    suspend operator fun invoke(value: FeedDetailScreenUiState) =
        value.copy(commentBanner = value.commentBanner.copy(isLoading = bannerLoading))
}
