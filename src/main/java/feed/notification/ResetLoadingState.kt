/*
 * Clears the moderation state by setting it to null. FindCommentState is the class that fills this
 * state.
 */
package feed.notification

import com.selmenix.features.feed.notifications.FeedNotificationsViewModel
import kotlinx.coroutines.CoroutineScope

class ResetLoadingState(
  val viewModel: FeedNotificationsViewModel,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.moderationState.value = null
  }
}
