/*
 * Author predicate that is true when the author's publicId equals the publicId of the current
 * user, read from the mapper's userManager.
 */
package app.feed.ui4

import feed2.FeedAuthorDomain

class CurrentUserFilter(
    val notificationUiMapper: NotificationUiMapper
) : (FeedAuthorDomain) -> Boolean {
    override fun invoke(commentAuthor: FeedAuthorDomain) =
        commentAuthor.publicId == notificationUiMapper.userManager.getUser().publicId


}
