/*
 * Applies a down vote to a comment through applyCommentVote, using the converter's onDownVote for
 * the stats. It hands over a callback that submits the vote with InteractionType.Down.
 */
package feed.notification

import androidx.lifecycle.viewModelScope
import com.selmenix.features.feed.notifications.FeedNotificationsViewModel
import feed2.InteractionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownVoteAction(
  val viewModel: FeedNotificationsViewModel,
  val commentId: String,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.applyCommentVote(
      commentId,
      viewModel.statsConverter::onDownVote,
      { isAdding: Boolean, feedId: String ->
        viewModel.viewModelScope.launch(
          Dispatchers.IO,
          block = SubmitVote(isAdding, viewModel, feedId, commentId, InteractionType.Down)
        )
      },
    )
  }
}
