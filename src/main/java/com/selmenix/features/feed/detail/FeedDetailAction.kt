/*
 * Closed set of actions the feed detail screen can emit: opening votes, scrolling, profile
 * navigation, dialogs, banner focus changes, dismissal and OTP.
 */
package com.selmenix.features.feed.detail

import app.feed.VoteSource

// sealed class: FeedDetailAction
sealed class FeedDetailAction {
    /**
     * When the caller gives only an id, the vote source defaults to VoteSource.POST.
     */
    data class OpenVotes(
        val sourceId: String,
        val source: VoteSource = VoteSource.POST
    ) : FeedDetailAction()

    data object ScrollToTop : FeedDetailAction()
    data class ScrollToComment(val commentId: String) : FeedDetailAction()
    data class NavigateToPublicProfile(val publicId: String) : FeedDetailAction()
    data object NavigateToPrivateProfile : FeedDetailAction()
    data class ShowDialog(val title: String?, val message: String) : FeedDetailAction()
    data object BannerRequestFocus : FeedDetailAction()
    data object BannerClearFocus : FeedDetailAction()
    data object Dismiss : FeedDetailAction()
    data object OpenOtp : FeedDetailAction()
}
