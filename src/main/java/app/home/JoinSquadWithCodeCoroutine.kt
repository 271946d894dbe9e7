/*
 * Suspending step that asks the view model's bottom sheet controller to show a
 * JoinSquadWithCodeBottomSheet built from the stored invitation code.
 */
package app.home

import com.selmenix.features.home.ui.HomeViewModel
import com.selmenix.squad.invitation.JoinSquadWithCodeBottomSheet
import kotlinx.coroutines.CoroutineScope

class JoinSquadWithCodeCoroutine(
    val viewModel: HomeViewModel,
    val invitationCode: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The code is fixed at construction, so every invoke shows a sheet for the same code.
        viewModel.bottomSheetController.showContent(
            JoinSquadWithCodeBottomSheet(
                invitationCode
            )
        )
    }

}
