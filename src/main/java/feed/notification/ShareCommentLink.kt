/*
 * Finds the loaded post that holds a comment, builds a share link from the post and comment ids,
 * and copies the link to the clipboard. It then sends a share event in the background. It returns
 * without acting when no data is loaded or no post contains the comment.
 */
package feed.notification

import androidx.lifecycle.viewModelScope
import app.paging.PagingState
import app.ui4.ClipboardHelper
import com.selmenix.features.feed.notifications.FeedNotificationsViewModel
import feed2.FeedPost
import feeddomain.flatten
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareCommentLink(
  val viewModel: FeedNotificationsViewModel,
  val commentId: String,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val list = (viewModel.pagingDelegate.state.value as PagingState).getData() as List<FeedPost>?
      ?: return
    val post = list.firstOrNull { post ->
      post.comments.flatten().any { c -> c.id == commentId }
    } ?: return
    val postId = post.id
    // For example, post p1 and comment c9 give a link ending in /post/p1/comment/c9.
    val string = "https://join.app.example/highlights/post/" + postId + "/comment/" + commentId
    ClipboardHelper.copy(viewModel.context, string)
    // The event is sent on Dispatchers.Default in viewModelScope, after the copy, and this
    // coroutine does not wait for it.
    viewModel.viewModelScope.launch(
      Dispatchers.Default,
      block = CommentReplyEventSender(post, string, commentId)
    )
  }
}
