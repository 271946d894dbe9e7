/*
 * Suspend action that stores the given member as the selection, which opens the remove sheet.
 */
package dranovio

import kotlinx.coroutines.CoroutineScope

class SelectMemberLambda(
    val viewModel: DranoVioMembersViewModel,
    private val member: DranoVioMember
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) { viewModel.selectedMember.emit(member) }
}
