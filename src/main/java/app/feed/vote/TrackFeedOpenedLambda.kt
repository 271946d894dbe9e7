/*
 * Implements a suspend function type that records an open-detail analytics event for a loaded
 * post. It maps the content's author role and the view model's game id into the event.
 */
package app.feed.vote

import activity.FeedSection
import activity.OpenDetailPostEvent
import activity.CommentAuthor
import app.logging.Analytics
import com.selmenix.features.feed.detail.FeedDetailsViewModel
import feed.author.FeedAuthorRole
import feed2.FeedPost

@Suppress("SpellCheckingInspection")
internal class TrackFeedOpenedLambda(private val viewModel: FeedDetailsViewModel) : suspend (FeedPost) -> Unit {
	override suspend fun invoke(event: FeedPost) {
		val authorRole: CommentAuthor = when (event.content.authorRole()) {
			FeedAuthorRole.News -> CommentAuthor.News
			FeedAuthorRole.Activity -> CommentAuthor.Activity
			FeedAuthorRole.GameEvent -> CommentAuthor.GameEvent
			FeedAuthorRole.User -> CommentAuthor.User
		}
		val gameId: String? = viewModel.gameId
		// A non-null game id marks the open as coming from the game thread; otherwise it is logged
		// under the news tab.
		val section: FeedSection = if (gameId != null) FeedSection.GameThread else FeedSection.NewsTab
		Analytics.Tracker.trackEvent(OpenDetailPostEvent(authorRole, gameId, section))

	}
}
