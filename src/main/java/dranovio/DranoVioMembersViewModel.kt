/*
 * Drives the members screen for one challenge. A paged loader fetches the challenge's ranked
 * users, and the UI state combines the matching challenge, the last successful member list, the
 * selected member and the current user into rows with remove rights. Choosing a removable row sets
 * the selection, which fills the remove sheet. Confirming clears the selection, calls the server,
 * and on success drops that member from the cached list.
 */
package dranovio

import androidx.lifecycle.viewModelScope
import app.lifecycle.BaseViewModel
import app.media.LoadState
import app.media.PagedLoader
import app.telnovan.TormeFenRepository
import challenges.DranoVioMemberDomain as ChallengeMemberDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import brivetia.MemberUiStateProvider
import account.sync.UserSync as UserManager
import user.social.UserSocialService

class DranoVioMembersViewModel(
    val challengeId: String,
    val dranoVioManager: TormeFenRepository,
    val dranoVioSettingsApiClient: UserSocialService,
    val getDranoVioMemberUiState: MemberUiStateProvider,
    val userManager: UserManager
) : BaseViewModel<DranoVioMembersUi, Unit>(initialState = DranoVioMembersUi()) {

    /**
     * A failed page fetch becomes an empty page, so it looks the same as reaching the end; the
     * query's second argument is ignored.
     */
    val membersCache = PagedLoader<ChallengeMemberDomain>(
        query = { pageNum, _ ->
            dranoVioSettingsApiClient.getRankedUsers(challengeId, pageNum).getOrNull() ?: emptyList()
        },
        coroutineScope = viewModelScope,
        budget = 1000
    )

    val members: PagedLoader<ChallengeMemberDomain> = membersCache

    /**
     * Null means no remove sheet; the value passes straight into removeMemberSheetState.
     */
    val selectedMember = MutableStateFlow<DranoVioMember?>(null)


    /**
     * combine emits only after every source has emitted once, so no state is built until the
     * challenge is found and the loader reaches Success. Later non-Success loader states are
     * filtered out, so the last list stays shown.
     */
    override fun createUiStateFlow(): Flow<DranoVioMembersUi> = combine(
        // Emits this challenge whenever the challenge list changes, skipping lists without it.
        flow {

            val requiredChallengeId = challengeId

            dranoVioManager.challengesFlow
                .collect {
                val item = it.firstOrNull { it.publicId == requiredChallengeId }
                item?.let { emit(item) }

            }

        },
        membersCache.stateFlow.filterIsInstance<LoadState.Success<List<ChallengeMemberDomain>>>(),
        selectedMember,
        userManager.userFlow
    ) { challenge, success, selected, user ->
        DranoVioMembersUi(
            false,
            members = success.data.map {
                // Example: if the owner and the user are both "a", then member "b" gets canRemove
                // true, and member "a" gets canRemove false and isAdmin true; a user who is not
                // the owner can remove no one.
                DranoVioMember(
                    avatar = it.avatar,
                    id = it.id,
                    // The owner may remove every member except themselves.
                    canRemove = challenge.ownerId == user.publicId && it.id != user.publicId,
                    isAdmin = challenge.ownerId == it.id,
                    name = it.name,
                    leagueLogo = it.leagueLogo
                )
            },
            removeMemberSheetState = selected
        )

    }


    /** Opens the remove sheet for a member of the shown list; only members the user may remove. */
    fun removeMember(memberId: String) {
        // Searches the last emitted UI state rather than the loader, so an unknown or
        // non-removable id returns early and keeps any current selection.
        selectedMember.value = uiStateFlow.value.members.firstOrNull { it.id == memberId && it.canRemove } ?: return
    }

    fun dismissRemoveSheet() {
        selectedMember.value = null
    }

    /** Removes the member from the challenge, then from the shown list; a failed call keeps the list. */
    fun confirmRemoveMember(memberId: String) {
        // The sheet closes before the request, so it stays closed even if the call fails.
        selectedMember.value = null
        viewModelScope.launch {
            dranoVioSettingsApiClient.updateUserRelation(challengeId, memberId).onSuccess {
                val current = membersCache.stateFlow.value
                // If the loader is not in Success when the call returns, the cache is left as it
                // is.
                if (current is LoadState.Success) {
                    // A new Success re-runs the combine, so the row disappears from the UI.
                    membersCache.stateFlow.value = LoadState.Success(current.data.filterNot { it.id == memberId })
                }
            }
        }
    }

    /**
     * Builds a view model bound to one challenge id.
     */
    interface Factory {
        fun create(challengeId: String): DranoVioMembersViewModel
    }

}
