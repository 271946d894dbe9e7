/*
 * Maps a chosen menu action to repository calls and a resulting effect, branching first on whether
 * the view model targets a comment or a post. Each branch awaits its repository call before
 * sending an effect, so if that call throws, no effect is sent. Removal yields MessageDeleted only
 * when the current user is a moderator; otherwise the menu is just dismissed.
 */
package moderation2

import app.feed.UserTarget.CommentTarget
import app.feed.UserTarget.PostTarget
import app.feed.VoteSource
import feed2.ContentType

/**
 * The is-checks smart-cast feedModerationType, a val, so each branch can read that target's own
 * ids.
 */
internal suspend fun ModerationViewModel.handleAction(action: MenuAction) {
    when (feedModerationType) {
        is CommentTarget -> {
            val userId = feedModerationType.userPublicId
            val commentId = feedModerationType.commentId
            when (action) {
                MenuAction.ShowUpvoters -> sendEffect(
                    ModerationAction.ShowVotes(commentId, VoteSource.COMMENT)
                )

                MenuAction.ExternalLink -> sendEffect(ModerationAction.Dismiss)

                // Both this and Remove call reportContent on the comment; they differ only in the
                // final Boolean argument.
                MenuAction.ReportLibrary -> {
                    feedApiClient.reportContent(userId, commentId, ContentType.Comment, true)
                    sendEffect(ModerationAction.MessageDeleted(feedModerationType))
                }

                MenuAction.ReportUser -> {
                    feedApiClient.reportUser(userId,ContentType.User)
                    sendEffect(ModerationAction.Dismiss)
                }

                MenuAction.Remove -> {
                    feedApiClient.reportContent(userId, commentId, ContentType.Comment,false)
                    // The moderator flag is read from the user's current value at the moment the
                    // action runs.
                    if (userManager.user.value.isModerator) {
                        sendEffect(ModerationAction.MessageDeleted(feedModerationType))
                    } else {
                        sendEffect(ModerationAction.Dismiss)
                    }
                }

                MenuAction.RemoveCategory -> {
                    feedApiClient.followTopic(commentId)
                    sendEffect(ModerationAction.MessageDeleted(feedModerationType))
                }

                MenuAction.Cancel -> sendEffect(ModerationAction.Dismiss)
                else -> Unit
            }
        }

        is PostTarget -> {
            val postId = feedModerationType.postId
            when (action) {
                MenuAction.ShowUpvoters -> sendEffect(
                    ModerationAction.ShowVotes(postId, VoteSource.POST)
                )

                // On a post, the external link opens a URL built by appending the post id; on a
                // comment it only dismisses.
                MenuAction.ExternalLink -> sendEffect(
                    ModerationAction.OpenUrl("https://join.social.example/highlights/post/$postId")
                )

                MenuAction.ReportUser -> {
                    feedApiClient.reportUser(feedModerationType.userPublicId,ContentType.User)
                    sendEffect(ModerationAction.Dismiss)
                }

                MenuAction.Remove -> {
                    feedApiClient.confirmEmail(postId)
                    if (userManager.user.value.isModerator) {
                        sendEffect(ModerationAction.MessageDeleted(feedModerationType))
                    } else {
                        sendEffect(ModerationAction.Dismiss)
                    }
                }

                MenuAction.RemoveCategory -> {
                    feedApiClient.verifyToken(postId)
                    sendEffect(ModerationAction.MessageDeleted(feedModerationType))
                }

                // For posts, ReportLibrary makes no repository call and only closes the menu.
                MenuAction.ReportLibrary -> sendEffect(ModerationAction.Dismiss)
                MenuAction.Cancel -> sendEffect(ModerationAction.Dismiss)
                else -> Unit
            }
        }
    }
}
