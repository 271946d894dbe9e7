/*
 * Posts a chat message typed by the user. Each "@Name" that matches a friend is rewritten to
 * "@publicId". The trimmed text then goes to repository.fetchFeed, and the view model's slow-mode
 * flag stays true for the whole attempt. On success it starts the slow-mode timer, clears focus,
 * scrolls to the top, empties the input and logs a post event. On failure it turns each known
 * exception type into a dialog or an OTP screen.
 */
package app.feed4

import activity.PostEvent
import app.logging.Analytics
import app.graphql.EmptyException
import app.graphql.MissingDataException2
import app.graphql.MissingDataException3
import app.graphql.NoDataException
import app.graphql.ParseSignal
import app.graphql.QueryException
import app.graphql.SingletonException
import com.selmenix.squad.R
import androidx.compose.foundation.text.input.clearText
import kotlinx.coroutines.CoroutineScope
import com.selmenix.social.R as SocialR

internal class MentionSubmitLambda(
    private val viewModel: GameChatViewModel,
    private val mention: String,
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Raised before any work starts; both normal exit paths below set it back to false, one
        // after an empty message and one once fetchFeed returns.
        GameChatViewModel.setSlowMode(viewModel, true)
        val feedList = viewModel.friendsManager.friendsStateFlow.value
        val mention = mention

        // Public ids of the friends mentioned in the message
        val mentionedIds = ArrayList<String>()

        // Replace each "@Name" occurrence with "@publicId"
        var newString = mention
        // Longest names go first so a shorter name cannot eat part of a longer one: with friends
        // "Al" and "Alex", "@Alex" is rewritten as a whole instead of becoming "@<Al's id>ex".
        feedList.sortedByDescending { it.name.length }.forEach { friend ->
            val oldMention = "@" + friend.name

            // The test runs on the original text, while each replacement builds on the running
            // result in newString.
            if (mention.contains(oldMention)) {
                val newMention = "@${friend.publicId}"
                // String.replace rewrites every occurrence, so a friend mentioned twice is
                // rewritten in both places.
                newString = newString.replace(oldMention, newMention)
                mentionedIds.add(friend.publicId)
            }
        }

        // Nothing to post after trimming
         val trimmedMessage = newString.trim()
        // A message of only spaces or mentions that rewrite to nothing is dropped here, and the
        // flag is lowered because fetchFeed is never reached.
        if (trimmedMessage.isEmpty()) {
            GameChatViewModel.setSlowMode(viewModel, false)
            return
        }

        // Returns a Kotlin Result, so the success and failure handlers below are exclusive and
        // exactly one of them runs.
        val feedPostResult = viewModel.repository.fetchFeed(trimmedMessage)
        // Lowered before either handler runs, so the flag is already false while effects are
        // dispatched.
        GameChatViewModel.setSlowMode(viewModel, false)
        feedPostResult.onSuccess {
            viewModel.chatSlowModeProvider.startSlowMode()
            viewModel.dispatchUiEffect(FeedEvent.BannerClearFocus)
            viewModel.dispatchUiEffect(FeedEvent.ScrollToTop)
            // Clears the shared input field only after a successful post; after a failure the
            // typed text stays in place so it can be edited.
            viewModel.enteredTextInfos.clearText()

            val id = viewModel.gameId
            Analytics.Tracker.trackEvent(PostEvent(id))
       }
        // Branches are tested in order and the first matching exception type decides the dialog;
        // anything unmatched falls to the generic message.
        feedPostResult.onFailure { e ->
            when (e) {
                is QueryException -> {
                    // A QueryException shows only a message, with no title.
                    val errorMessage =
                        viewModel.context.getString(R.string.feed_detail_too_many_mentioned_users)
                    viewModel.dispatchUiEffect(FeedEvent.ShowDialog(title = null, message = errorMessage))
                }

                is NoDataException -> {
                    val title =
                        viewModel.context.getString(R.string.private_challenge_block_sheet_first_section_title)
                    val message =
                        viewModel.context.getString(R.string.error_feed_backlisted_subtitle)
                    viewModel.dispatchUiEffect(
                        FeedEvent.ShowDialog(
                            title = title,
                            message = message
                        )
                    )
                }

                is ParseSignal -> {
                    val title =
                        viewModel.context.getString(R.string.private_challenge_block_sheet_first_section_title)
                    val message =
                        viewModel.context.getString(R.string.error_feed_backlisted_subtitle)
                    viewModel.dispatchUiEffect(
                        FeedEvent.ShowDialog(
                            title = title,
                            message = message
                        )
                    )
                }

                is EmptyException -> {
                    val title =
                        viewModel.context.getString(R.string.private_challenge_block_sheet_first_section_title)
                    val message =
                        viewModel.context.getString(R.string.error_feed_backlisted_subtitle)
                    viewModel.dispatchUiEffect(
                        FeedEvent.ShowDialog(
                            title = title,
                            message = message
                        )
                    )
                }

               is SingletonException -> {
                  // The only branch that shows no dialog; it sends the OTP event instead.
                  viewModel.dispatchUiEffect(FeedEvent.OpenOTP)
               }

                is MissingDataException2 -> {
                    val title =
                        viewModel.context.getString(R.string.error_feed_firstwarn_blacklisted_title)
                    val message =
                        viewModel.context.getString(R.string.error_feed_firstwarn_blacklisted_subtitle)
                    viewModel.dispatchUiEffect(
                        FeedEvent.ShowDialog(
                            title = title,
                            message = message
                        )
                    )
                }

                is MissingDataException3 -> {
                    // The title here comes from the social module's resources, while the subtitle
                    // comes from this module's resources.
                    val title =
                        viewModel.context.getString(SocialR.string.squads_action_warning_last_warning_title)
                    val message =
                        viewModel.context.getString(R.string.error_feed_secondwarn_blacklisted_subtitle)
                    viewModel.dispatchUiEffect(
                        FeedEvent.ShowDialog(
                            title = title,
                            message = message
                        )
                    )
                }

                else -> {
                    // Fallback for every other exception type: the common error text with no
                    // title.
                    val errorMessage = viewModel.context.getString(SocialR.string.common_error_message)
                    viewModel.dispatchUiEffect(FeedEvent.ShowDialog(title = null, message = errorMessage))
                }
            }
        }
     }
}
