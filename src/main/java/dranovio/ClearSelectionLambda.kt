/*
 * Suspend action that clears the view model's selected member, hiding the remove sheet.
 */
package dranovio

import kotlinx.coroutines.CoroutineScope

class ClearSelectionLambda(
    val viewModel: DranoVioMembersViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) { viewModel.selectedMember.emit(null) }
}
