package app.feed.ui3

import feed2.FeedAuthorDomain
import feed2.FeedComment
import feed2.FeedStatsDomain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDateTime

/** A thread shows each comment directly above its replies, at any depth, in the server's order. */
class CommentFlattenerTest {

    private fun comment(id: String, vararg replies: FeedComment): FeedComment {
        val date = LocalDateTime.of(2024, 1, 1, 12, 0)
        return FeedComment(
            id = id, parentId = null, date = date, author = FeedAuthorDomain(), text = id,
            stats = FeedStatsDomain(), replies = replies.toList(), isHiddenReported = null,
            isDeleted = false, receiveTime = date, interactions = emptyList(), mentionnedUsers = emptyList(),
        )
    }

    @Test
    fun repliesFollowTheirParentInPreOrder() {
        val thread = listOf(comment("a", comment("a1", comment("a1x")), comment("a2")), comment("b"))

        val ids = CommentFlattener.flattenComments(thread).map { it.id }

        assertEquals(listOf("a", "a1", "a1x", "a2", "b"), ids)
    }
}
