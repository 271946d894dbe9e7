/*
 * Holds the comment banner's loading and button flags, an optional slow-mode count and the
 * mentionnedUsers list. The defaults describe an idle, empty banner.
 */
package app.feed7

import feed2.FeedAuthorDomain

data class CommentBannerUiState(
    val isLoading: Boolean = false,
    val isButtonVisible: Boolean = false,
    val slowModeCount: Int? = null,
    val mentionnedUsers: List<FeedAuthorDomain> = emptyList(),
)
