/*
 * Builds the action-sheet model shown when a user opens the menu on a feed comment or a feed post.
 * Each builder reads the signed-in user once and compares public ids to decide ownership. It then
 * appends entries in a fixed order to a mutable list. That list becomes the items of a
 * FeedModerationUi, together with an author header, the body text and a target that tells the
 * action handler what the chosen entry applies to. The class keeps no state between calls beyond
 * its two injected collaborators.
 */
package moderation2

import com.selmenix.squad.R
import account.sync.UserSync
import androidx.compose.ui.graphics.Color
import app.challenge3.AuthorInfo
import app.feed.UserTarget
import app.feed3.FeedModerationItemUi
import app.feed3.FeedModerationUi
import app.lifecycle.StringResolver
import app.theme.SelmenixColors
import app.user.CommentAuthor
import feed2.FeedComment
import feed2.FeedItem
import feed2.FeedPost
import moderation.ModerationButtonUi

/**
 * Both collaborators are consulted on every build, so a change to the signed-in user shows up in
 * the next menu built.
 */
class CommentMenuBuilder(
    val userManager: UserSync,
    val stringProvider: StringResolver,
) {
    /**
     * Entries come out in this order: an optional votes entry, then either an owner delete or an
     * optional moderator delete plus two reports, then Cancel, which is always last. For example,
     * another user's comment with 2 up and 1 down votes, seen by a moderator, gives five items:
     * ShowUpvoters, RemoveCategory, ReportLibrary, ReportUser, Cancel.
     */
    fun buildCommentMenu(comment: FeedComment): FeedModerationUi {
        // The user value is read once into a local, so the ownership and moderator checks below
        // work on the same snapshot.
        val currentUser = userManager.user.value
        // Ownership is decided by public id equality alone. It hides the tier badge on one's own
        // comment and picks between the delete branch and the report branch.
        val isOwn = currentUser.publicId == comment.author.publicId
        // isTelsaTo comes from the user's moderator flag and is consulted only when the comment is
        // not the viewer's own.
        val isTelsaTo = currentUser.isModerator

        // The header's info carries the author's public id, with a null id turned into an empty
        // string.
        val author = comment.author.run {
            CommentAuthor(
                description = name,
                avatar = avatar,
                showTier = !isOwn,
                info = CommentAuthor.Info(comment.author.publicId.orEmpty()),
            )
        }

        // The target pairs the comment id with the author id, falling back to an empty string
        // exactly as the header info does.
        val target = UserTarget.CommentTarget(comment.id, comment.author.publicId ?: "")

        val translations = mutableListOf<FeedModerationItemUi>()

        // takeIf yields null unless the sum is positive, so hasVotes is simply sum > 0. For
        // example, 0 up and 3 down gives 3 and the entry is shown, while 0 and 0 gives null and no
        // entry.
        val hasVotes = (comment.stats.upVotesCount + comment.stats.downVotesCount)
            .takeIf { it > 0 } != null
        if (hasVotes) {
            translations.add(
                FeedModerationItemUi(
                    button = ModerationButtonUi(
                        icon = com.selmenix.social.R.drawable.ic_votes_sheet,
                        contentColor = Color(0xFF6422DE),
                        message = stringProvider.resolveString(R.string.feed_see_all_votes),
                    ),
                    type = MenuAction.ShowUpvoters,
                )
            )
        }

        // The owner gets only Remove, and both report entries sit in the else branch, so a user is
        // never offered a report on their own comment.
        if (isOwn) {
            translations.add(
                FeedModerationItemUi(
                    button = ModerationButtonUi(
                        icon = R.drawable.ic_moderation_delete,
                        contentColor = Color(0xFFEB325E),
                        message = stringProvider.resolveString(R.string.live_moderation_chat_delete),
                    ),
                    type = MenuAction.Remove,
                )
            )
        } else {
            // The moderator delete reuses the owner delete's icon and label but carries
            // RemoveCategory, so the handler can tell the two deletes apart.
            if (isTelsaTo) {
                translations.add(
                    FeedModerationItemUi(
                        button = ModerationButtonUi(
                            icon = R.drawable.ic_moderation_delete,
                            contentColor = Color(0xFFEB325E),
                            message = stringProvider.resolveString(R.string.live_moderation_chat_delete),
                        ),
                        type = MenuAction.RemoveCategory,
                    )
                )
            }

            // Always show both report options for non-author users
            translations.add(
                FeedModerationItemUi(
                    button = ModerationButtonUi(
                        icon = R.drawable.ic_moderation_report_message,
                        contentColor = Color(0xFFEB325E),
                        message = stringProvider.resolveString(R.string.live_moderation_report_message),
                    ),
                    type = MenuAction.ReportLibrary,
                )
            )

            // The report-user label is a formatted resource with the author's name substituted in.
            translations.add(
                FeedModerationItemUi(
                    button = ModerationButtonUi(
                        icon = R.drawable.ic_moderation_report_user,
                        contentColor = Color(0xFFEB325E),
                        message = stringProvider.resolveFormattedString(R.string.live_moderation_report_user, comment.author.name),
                    ),
                    type = MenuAction.ReportUser,
                )
            )
        }

        // Add close option
        translations.add(
            FeedModerationItemUi(
                button = ModerationButtonUi(
                    icon = R.drawable.ic_moderation_close,
                    contentColor = SelmenixColors().selmenixDark,
                    message = stringProvider.resolveString(com.selmenix.social.R.string.common_close),
                ),
                type = MenuAction.Cancel,
            )
        )

        // The message is the comment text as is. The metadata target is what whichever entry gets
        // chosen will act on.
        return FeedModerationUi(
            user = author,
            message = comment.text,
            items = translations,
            metadata = FeedModerationUi.Metadata(target)
        )
    }

    /**
     * Post menus depend on content type. News posts get votes, share, then delete or two reports,
     * then Cancel. Every other type gets only votes, share and Cancel, with no delete or report.
     * Unlike comments, no moderator check is made here.
     */
    fun buildFeedMenu(feed: FeedPost): FeedModerationUi {
        val currentUser = userManager.user.value
        // The ownership rule is the same as for comments. It feeds only the News branch; the other
        // branch computes its own check on the header.
        val isOwn = currentUser.publicId == feed.owner.publicId

        // The branch depends only on the content type, not on who is viewing. A viewer's own
        // non-News post therefore still offers no delete.
        return when (feed.content.contentType) {
            // In this branch a viewer's own post shows no tier and gets Remove; anyone else's post
            // gets the two report entries.
            AuthorInfo.News -> {
                val author = feed.owner.run {
                    CommentAuthor(
                        avatar = avatar,
                        description = name,
                        showTier = !isOwn,
                        info = CommentAuthor.Info(feed.owner.publicId.orEmpty())
                    )
                }
                // Only Standard content supplies text; any other content class produces an empty
                // message.
                val text = (feed.content as? FeedItem.Standard)?.text ?: ""

                val translations = mutableListOf<FeedModerationItemUi>()

                // This uses the same positive-sum rule as comments, so a post with no votes at all
                // starts directly with Share.
                val hasVotes = (feed.stats.upVotesCount + feed.stats.downVotesCount)
                    .takeIf { it > 0 } != null
                if (hasVotes) {
                    translations.add(
                        FeedModerationItemUi(
                            button = ModerationButtonUi(
                                icon = com.selmenix.social.R.drawable.ic_votes_sheet,
                                contentColor = Color(0xFF6422DE),
                                message = stringProvider.resolveString(R.string.feed_see_all_votes),
                            ),
                            type = MenuAction.ShowUpvoters,
                        )
                    )
                }

                // Share option for all users
                translations.add(
                    FeedModerationItemUi(
                        button = ModerationButtonUi(
                            icon = com.selmenix.social.R.drawable.ic_feed_share,
                            contentColor = Color(0xFF6422DE),
                            message = stringProvider.resolveString(R.string.common_share),
                        ),
                        type = MenuAction.ExternalLink,
                    )
                )

                // Actions for own posts: Delete only
                // Actions for other users' posts: Report message and Report user
                if (isOwn) {
                    // An own News post offers Remove only, so it has three or four entries in
                    // total depending on votes.
                    translations.add(
                        FeedModerationItemUi(
                            button = ModerationButtonUi(
                                icon = R.drawable.ic_moderation_delete,
                                contentColor = Color(0xFFEB325E),
                                message = stringProvider.resolveString(R.string.live_moderation_chat_delete),
                            ),
                            type = MenuAction.Remove,
                        )
                    )
                } else {
                    // Report actions for other users' posts
                    translations.add(
                        FeedModerationItemUi(
                            button = ModerationButtonUi(
                                icon = R.drawable.ic_moderation_report_message,
                                contentColor = Color(0xFFEB325E),
                                message = stringProvider.resolveString(R.string.live_moderation_report_message),
                            ),
                            type = MenuAction.ReportLibrary,
                        )
                    )

                    // Report-user shows the post owner's name formatted into the label, mirroring
                    // the comment menu.
                    translations.add(
                        FeedModerationItemUi(
                            button = ModerationButtonUi(
                                icon = R.drawable.ic_moderation_report_user,
                                contentColor = Color(0xFFEB325E),
                                message = stringProvider.resolveFormattedString(R.string.live_moderation_report_user, feed.owner.name),
                            ),
                            type = MenuAction.ReportUser,
                        )
                    )
                }

                // Add close option
                translations.add(
                    FeedModerationItemUi(
                        button = ModerationButtonUi(
                            icon = R.drawable.ic_moderation_close,
                            contentColor = SelmenixColors().selmenixDark,
                            message = stringProvider.resolveString(com.selmenix.social.R.string.common_close),
                        ),
                        type = MenuAction.Cancel,
                    )
                )

                // The target pairs the post id with the owner id, empty when the owner has no
                // public id.
                FeedModerationUi(
                    user = author,
                    message = text,
                    items = translations,
                    metadata = FeedModerationUi.Metadata(
                        UserTarget.PostTarget(
                            feed.id,
                            feed.owner.publicId.orEmpty()
                        )
                    )
                )
            }
            else -> {
                // Here showTier also requires a non-null public id. An owner without an id never
                // shows a tier, while a different owner shows one unless their id equals the
                // viewer's.
                val author = feed.owner.run {
                    CommentAuthor(
                        avatar = avatar,
                        description = name,
                        showTier = publicId != null && currentUser.publicId != publicId,
                        info = CommentAuthor.Info(feed.owner.publicId.orEmpty())
                    )
                }
                // The text is extracted the same way as in the News branch, so non-Standard
                // content shows an empty message.
                val text = (feed.content as? FeedItem.Standard)?.text ?: ""

                val translations = mutableListOf<FeedModerationItemUi>()

                // Votes, share and close are the only entries here, so this menu always has two or
                // three items: for example, 1 upvote gives ShowUpvoters, ExternalLink, Cancel.
                val hasVotes = (feed.stats.upVotesCount + feed.stats.downVotesCount)
                    .takeIf { it > 0 } != null
                if (hasVotes) {
                    translations.add(
                        FeedModerationItemUi(
                            button = ModerationButtonUi(
                                icon = com.selmenix.social.R.drawable.ic_votes_sheet,
                                contentColor = Color(0xFF6422DE),
                                message = stringProvider.resolveString(R.string.feed_see_all_votes),
                            ),
                            type = MenuAction.ShowUpvoters,
                        )
                    )
                }

                // Share option for all users
                translations.add(
                    FeedModerationItemUi(
                        button = ModerationButtonUi(
                            icon = com.selmenix.social.R.drawable.ic_feed_share,
                            contentColor = Color(0xFF6422DE),
                            message = stringProvider.resolveString(R.string.common_share),
                        ),
                        type = MenuAction.ExternalLink,
                    )
                )

                // Add close option
                translations.add(
                    FeedModerationItemUi(
                        button = ModerationButtonUi(
                            icon = R.drawable.ic_moderation_close,
                            contentColor = SelmenixColors().selmenixDark,
                            message = stringProvider.resolveString(com.selmenix.social.R.string.common_close),
                        ),
                        type = MenuAction.Cancel,
                    )
                )

                // The metadata has the same PostTarget shape as the News branch, so the handler
                // receives posts of any type in one form.
                FeedModerationUi(
                    user = author,
                    message = text,
                    items = translations,
                    metadata = FeedModerationUi.Metadata(
                        UserTarget.PostTarget(
                            feed.id,
                            feed.owner.publicId.orEmpty()
                        )
                    )
                )
            }
        }
    }
}
