/*
 * Sends a comment vote of the given type to the repository. It calls changeLikeState when isAdding
 * is true and updateSubscription otherwise. After a successful, non-null result it applies the
 * vote again with IdentityMapper and NoOpCallback, so the stats stay unchanged and no new
 * submission starts.
 */
package feed.notification

import com.selmenix.features.feed.notifications.FeedNotificationsViewModel
import feed2.InteractionType
import kotlinx.coroutines.CoroutineScope

class SubmitVote(
  val isAdding: Boolean,
  val viewModel: FeedNotificationsViewModel,
  val feedId: String,
  val commentId: String,
  val type: InteractionType,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val result =
      if (isAdding) viewModel.feedRepository.changeLikeState(feedId, commentId, type)
      else viewModel.feedRepository.updateSubscription(feedId, commentId, type)
    // A failed result or a null value skips the follow-up applyCommentVote call.
    if (result.getOrNull() != null) {
      viewModel.applyCommentVote(
        commentId,
        IdentityMapper,
        NoOpCallback,
      )
    }
  }
}
