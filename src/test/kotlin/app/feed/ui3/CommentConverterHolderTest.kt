/*
 * Builds CommentConverterHolder over a CommentUiStateConverter and maps its rows to short strings,
 * so the whole row order is checked in one assertion. A comment row shows its id, plus "-grey"
 * when disabled. A see-more row shows its parent id, plus "-loading" while loading. A placeholder
 * becomes "gap".
 */
package app.feed.ui3

import app.comment.CommentState
import app.feed.ui4.MentionTextParser
import feed2.FeedAuthorDomain
import feed2.FeedComment
import feed2.FeedStatsDomain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

/** A post's comments become rows: each thread its comment and replies, "see more" while replies are left on the server, a gap between threads; a reply target greys the others. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommentConverterHolderTest {
    /**
     * Every comment gets the same dates and an author built from its id; count sets commentsCount,
     * the number of replies the server reports.
     */
    private fun comment(id: String, parentId: String? = null, count: Int = 0, replies: List<FeedComment> = emptyList()) =
        FeedComment(id, parentId, LocalDateTime.of(2026, 12, 14, 20, 0), FeedAuthorDomain(publicId = "u-$id", name = "N$id"), "text $id",
            FeedStatsDomain(commentsCount = count), replies, null, false, LocalDateTime.of(2026, 12, 14, 20, 0), emptyList(), emptyList())

    private val holder = CommentConverterHolder(
        CommentUiStateConverter(RuntimeEnvironment.getApplication(), FeedStatsUiStateConverter(), MentionTextParser))

    @Test
    fun threadsWithMoreRepliesOnTheServerEndWithSeeMore() {
        // C1 reports 3 replies but holds only R1, so a see-more row follows it; C1 is listed in
        // loadingReplies, so that row is loading.
        val rows = holder.convert(
            listOf(comment("C1", count = 3, replies = listOf(comment("R1", parentId = "C1"))), comment("C2")),
            highlightedCommentId = "C2",
            loadingReplies = listOf("C1"),
        )
        val shape = rows.map {
            when (it) {
                is CommentState.CommentItemState -> it.item.commentId + (if (it.item.isDisable) "-grey" else "")
                is CommentState.SeeMoreState -> "more:" + it.commentId + (if (it.isLoading) "-loading" else "")
                CommentState.PlaceholderState -> "gap"
            }
        }
        // Highlighting C2 greys C1 and its reply R1 but not C2; one gap separates the two threads
        // and none follows the last.
        assertEquals(listOf("C1-grey", "R1-grey", "more:C1-loading", "gap", "C2"), shape)
    }
}
