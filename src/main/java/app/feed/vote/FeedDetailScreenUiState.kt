/*
 * Holds the detail screen's state as one immutable value, so actions such as BannerUpdateAction
 * return changed copies instead of mutating it.
 */
package app.feed.vote

import androidx.compose.ui.text.AnnotatedString
import app.comment.CommentState
import app.feed7.CommentBannerUiState
import app.feed7.FeedDetailHeaderUiState
import app.feed3.FeedModerationUi

/**
 * The defaults describe the first frame: header and comments loading, no comments, scrolling on
 * and no moderation sheet.
 */
data class FeedDetailScreenUiState(
    val header: FeedDetailHeaderUiState = FeedDetailHeaderUiState(),
    val headerIsLoading: Boolean = true,
    val comments: List<CommentState> = emptyList<CommentState>(),
    val commentsIsLoading: Boolean = true,
    val commentBanner: CommentBannerUiState = CommentBannerUiState(),
    val listScrollEnable: Boolean = true,
    val textState: TextState = TextState(),
    val annotatedText: AnnotatedString = AnnotatedString(""),
    val moderationSheet: FeedModerationUi? = null
)
