/*
 * Stores a new search query in the view model's search state.
 */
package an

import com.selmenix.featues.dranovio.core.ui.common.invitations.DranoVioInvitationsViewModel

internal suspend fun DranoVioInvitationsViewModel.setStateCoroutine(
    newValue: String,
) {
    searchQuery.value = newValue
}
