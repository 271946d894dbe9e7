/*
 * Suspend action that removes one member by id. After the server call succeeds, it drops the
 * member from the loader's cached list and clears the selection.
 */
package dranovio

import app.media.LoadState
import challenges.DranoVioMemberDomain as ChallengeMemberDomain
import kotlinx.coroutines.CoroutineScope

class RemoveMemberLambda(
    val viewModel: DranoVioMembersViewModel,
    private val member: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The server call runs first, so if it fails, the cache and the selection are left untouched.
        viewModel.dranoVioSettingsApiClient.updateUserRelation(viewModel.challengeId, member).getOrElse { return }
        // first throws if the id is no longer in the last UI state.
        val removingMember = viewModel.uiStateFlow.value.members.first { it.id == member }
        val item = ChallengeMemberDomain(
            id = removingMember.id,
            avatar = removingMember.avatar,
            name = removingMember.name,
            leagueLogo = removingMember.leagueLogo
        )
        // remove matches by ChallengeMemberDomain equality with an object rebuilt from the UI
        // row's fields.
        val currentList = viewModel.membersCache.stateFlow.value.listOrEmpty<ChallengeMemberDomain>().toMutableList().apply { this.remove(item) }
        viewModel.membersCache.stateFlow.value = LoadState.Success(currentList)
        viewModel.selectedMember.emit(null)
    }
}
