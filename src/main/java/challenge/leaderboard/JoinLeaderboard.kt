/*
 * Joins a leaderboard for its owning view model and turns the outcome into UI state. The view
 * model's state is set to loading, the unlock call's Result is checked, and on success an optional
 * brand registration flow is started. On failure the loading flag is cleared and an error dialog
 * is shown, and every state change goes through updateUiState.
 */
package challenge.leaderboard

import androidx.lifecycle.viewModelScope
import app.dialog4.DialogStateStrings
import app.graphql.EmptyException2
import app.graphql.EmptyResponseException
import app.graphql.UnexpectedResponseException
import app.leaderboard.ui.create
import app.ui.spanned.orZero
import com.selmenix.squad.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class JoinLeaderboard(
    private val viewModel: LeaderboardDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope passed in is ignored, so the work runs in whichever coroutine calls invoke.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) = join()

    suspend fun join() {
        viewModel.updateUiState {
            copy(isLoading = true)
        }

        // The second argument is passed as false. The returned Result is read twice: once for
        // success and once for its exception.
        val joinLeaderboard = viewModel.leaderboardsManager.unlockLeaderboard(viewModel.leaderboardId, false)

        if (joinLeaderboard.isSuccess) {
            viewModel.updateUiState {
                copy(isLoading = false)
            }

            val leaderboard = viewModel.leaderboardsManager.findLeaderboard(viewModel.leaderboardId)

            leaderboard
                ?.brandCampaign
                ?.registration
                ?.let { registration ->
                    viewModel.viewModelScope.launch(Dispatchers.Default) {
                        viewModel.giftApiClient.fetchGifts(registration.key)
                    }
                    viewModel.bottomSheetController.showContent(create(registration))
                }

        }

        // This block runs only when the unlock failed, because exceptionOrNull is null on success.
        joinLeaderboard.exceptionOrNull()?.let { exception ->
            val message = when (exception) {
                // These branches match the failure by equality against fixed exception values, not
                // by type, so any other failure falls through to the generic message.
                EmptyException2 -> {
                    val minLevel =
                        viewModel.leaderboardsManager.findLeaderboard(viewModel.leaderboardId)?.minLevel.orZero()
                    viewModel.context.getString(R.string.leaderboard_join_error_level, minLevel)
                }

                UnexpectedResponseException -> {
                    viewModel.context.getString(R.string.leaderboard_join_error)
                }

                // The diamond count comes from the leaderboard's price, and orZero is applied when
                // the leaderboard or its price is missing.
                EmptyResponseException -> {
                    val diamonds =
                        viewModel.leaderboardsManager.findLeaderboard(viewModel.leaderboardId)?.price?.value.orZero()
                    viewModel.context.getString(R.string.leaderboard_join_error_diamonds, diamonds)
                }
                else -> viewModel.context.getString(R.string.leaderboard_join_error)
            }

            viewModel.updateUiState {
                copy(
                    isLoading = false,
                    errorDialog = DialogStateStrings(
                        viewModel.context.getString(R.string.common_error_title),
                        message = message
                    )
                )
            }
        }
    }

}
