/*
 * Scrolls the list to the comment named by a ScrollToComment action, using the banner's measured
 * height to offset where it stops. It does nothing while the banner has no layout coordinates, or
 * when no comment item matches.
 */
package com.selmenix.features.feed.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.comment.CommentState
import androidx.compose.foundation.lazy.LazyListState
import app.feed.vote.FeedDetailScreenUiState
import androidx.compose.ui.layout.LayoutCoordinates

// class: ScrollToCommentEffect
class ScrollToCommentEffect(
    private val action: FeedDetailAction,
    private val scroller: LazyListState,
    private val bannerState: MutableState<LayoutCoordinates?>,
    private val feedState: State<FeedDetailScreenUiState>
) {
    suspend operator fun invoke() {
        // Throws ClassCastException if the effect was built with any other action type.
        val commentId = (action as FeedDetailAction.ScrollToComment).commentId
        val bannerData = bannerState.value

        val state = feedState.value
        if (bannerData == null) return

        // Find index of the comment item
        val index = state.comments.indexOfFirst {
            (it as? CommentState.CommentItemState)?.item?.commentId == commentId
        }
        if (index >= 0) {
            // The item index is shifted by two, so a comment at index 3 scrolls to item 5.
            val target = index + 2
            // Negative half of the banner's height, e.g. 120 gives -60.
            val offset = -(bannerData.size.height / 2)
            scroller.animateScrollToItem(target, offset)
        }
    }
}
