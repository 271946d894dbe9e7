package com.selmenix.features.feed

/**
 * Represents one-time events that should be handled as "side effects" in the UI.
 */
sealed class FeedUiEffect {
    /**
     * feedId is required; topCommentID may be null.
     */
    data class NavigateToFeedDetail(
        val feedId: String,
        val topCommentID: String?
    ) : FeedUiEffect()

    data object NavigateToPrivateProfile : FeedUiEffect()

    data class NavigateToPublicProfile(val publicId: String) : FeedUiEffect()

    data object ScrollToTop : FeedUiEffect()
    /**
     * Both fields default to null, so OpenVotes() carries no source information.
     */
    data class OpenVotes(val sourceId: String? = null, val sourceType: String? = null) : FeedUiEffect()
}
