/*
 * Collects challenges that have not ended and for which the current user is eligible. It turns
 * them into list items using the current friends list, then opens a challenge bottom sheet when
 * any remain.
 */
package app.ui.constraints

import app.challenges.ChallengeCheck
import app.friends.model.isEnded
import app.leaderboard2.CompetitionListItem
import com.selmenix.profile.header.privateUser.PrivateProfileHeaderViewModel

internal suspend fun loadSuggestionsLambda(viewModel: PrivateProfileHeaderViewModel) {
        // toListItem may return other CompetitionListItem kinds; the final filterIsInstance drops
        // them, so only Challenge items reach the sheet.
        val challenges = viewModel.leaderboardsManager.getChallenges()
            .filter {
                // The user id is read again for each challenge inside the filter and checked
                // together with that challenge's id.
                !it.isEnded &&
                        ChallengeCheck.isEligible(viewModel.userManager.getUserId(), it.id)
            }
            .map { challenge ->
                viewModel.leaderboardItemUiState.toListItem(
                    challenge,
                    viewModel.friendsManager.friends.value
                )
            }
            .filterIsInstance<CompetitionListItem.Challenge>()

        // If nothing survives both filters, no sheet is shown and the function returns without any
        // other effect.
        if (challenges.isNotEmpty()) {
            viewModel.bottomSheetController.show(
                app.challenges.sheet.ChallengeSheetContent(
                    app.challenges.sheet.ChallengeSheetState(challenges)
                )
            )
        }
    }
