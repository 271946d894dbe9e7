/*
 * Comment-author predicate that is true when the author's publicId matches the current user's
 * publicId from the mapper's userManager.
 */
package app.feed.ui4

import feed2.FeedAuthorDomain

class OwnCommentFilter(
    val notificationUiMapper: NotificationUiMapper
) : (FeedAuthorDomain) -> Boolean {
    override fun invoke(commentAuthor: FeedAuthorDomain) =
        commentAuthor.publicId == notificationUiMapper.userManager.getUser().publicId
}
