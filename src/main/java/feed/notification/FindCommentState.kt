/*
 * Looks up a comment by id among the loaded feed posts and stores its moderation UI model in
 * moderationState. The state stays untouched when no data is loaded or the comment isn't found.
 */
package feed.notification

import app.paging.PagingState
import com.selmenix.features.feed.notifications.FeedNotificationsViewModel
import feed2.FeedPost
import feeddomain.flatten
import kotlinx.coroutines.CoroutineScope

class FindCommentState(
  val viewModel: FeedNotificationsViewModel,
  val commentId: String,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // The cast expects the paged data to be FeedPost items. A null list means nothing is loaded,
    // so the method returns.
    val list = (viewModel.pagingDelegate.state.value as PagingState).getData() as List<FeedPost>?
      ?: return
    // Comments are nested, so each post's flattened comments are searched. The matching comment is
    // then taken from that post.
    val post = list.firstOrNull { post ->
      post.comments.flatten().any { c -> c.id == commentId }
    } ?: return
    val comment = post.comments.flatten().firstOrNull { c -> c.id == commentId }
      ?: return
    viewModel.moderationState.value = viewModel.targetFriendsManager.toModerationUi(comment)
  }
}
