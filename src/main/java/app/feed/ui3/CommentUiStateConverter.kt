/*
 * Builds the display item for one comment: author, mention-parsed text, relative time, vote stats,
 * moderation and deletion flags, and the frames for the author's name and avatar.
 * CommentThreadMapper supplies displayLeftLine and isDisable, and interactions are enabled exactly
 * when isDisable is false.
 */
package app.feed.ui3

import android.content.Context
import app.comment.FeedDetailsCommentItem
import app.comment.MentionedUser
import app.feed.ui4.MentionTextParser
import app.frames.toAvatarFrame
import app.frames.toUserNameFrame
import app.ui4.formatRelativeTime
import feed2.FeedComment
import h90.h_2

class CommentUiStateConverter(
    private val context: Context,
    private val feedStatsUiStateConverter: FeedStatsUiStateConverter,
    private val getCommentMentionnedUsers: MentionTextParser,
) {

    fun toCommentUiState(domain: FeedComment, displayLeftLine: Boolean, isDisable: Boolean): FeedDetailsCommentItem {
        val id = domain.id
        val authorName = domain.author.name
        val authorImageUrl = domain.author.avatar
        val isInteractionsEnabled = !isDisable
        // A non-null parentId marks a reply, and FeedStatsUiStateConverter then hides the comment
        // and share icons for it.
        val isReply = domain.parentId != null
        val stats = feedStatsUiStateConverter.toStatsUiState(domain.stats, isInteractionsEnabled, isReply)
        val commentText = getCommentMentionnedUsers.parseMentions(domain.text, domain.mentionnedUsers)
        val commentDate = h_2(domain.date).formatRelativeTime(context)
        // Any non-null isHiddenReported counts as moderated, whatever value it holds.
        val isModerate = domain.isHiddenReported != null
        val isDeleted = domain.isDeleted
        // A mentioned user without a publicId gets an empty string. The same applies to the
        // author's publicId below.
        val mentionUsers = domain.mentionnedUsers.map { MentionedUser(it.publicId.orEmpty(), it.name) }

        // The name and avatar frames are both derived from the author's frameAvatar, telsaTo and
        // isClub.
        return domain.author.let {
            FeedDetailsCommentItem(
                commentId = id,
                name = authorName,
                comment = commentText,
                time = commentDate,
                avatarUrl = authorImageUrl,
                displayLeftLine = displayLeftLine,
                stats = stats,
                isDisable = isDisable,
                isModerate = isModerate,
                isDeleted = isDeleted,
                mentionnedUsers = mentionUsers,
                userNameTextType = it.frameAvatar.toUserNameFrame(
                    telsaTo = it.telsaTo,
                    isClub = it.isClub
                ),
                avatarViewConfigType = it.frameAvatar.toAvatarFrame(
                    telsaTo = it.telsaTo,
                    isClub = it.isClub
                ),
                publicId = it.publicId.orEmpty(),
            )
        }
    }

}
