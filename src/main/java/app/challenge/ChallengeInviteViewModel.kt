/*
 * Drives the challenge invite screen by checking the contacts permission at creation and then
 * either loading suggestions or marking the permission as denied. Three private flags are merged
 * by createUiStateFlow into a ChallengeInviteState. A load can sync contacts and fetch the
 * challenge's invitations in parallel, and it clears the flags only after every job finishes.
 * Going back empties the invitations repository before sending a back effect.
 */
package app.challenge

import android.Manifest
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.challenge.state.ChallengeInviteState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import friends2.FriendsRepository2
import challenges2.InvitationsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle.BaseViewModel
import app.contacts.ContactsRepository
import app.challenge.ui.DranoVioContactPermissionUi
import app.ui4.PermissionChecker

class ChallengeInviteViewModel @AssistedInject constructor(
    @Assisted
    private val challengePublicId: String,
    @ApplicationContext
    appContext: Context,
    friendsManager: FriendsRepository2,
    private val contactsManager: ContactsRepository,
    private val invitationsManager: InvitationsRepository,
) : BaseViewModel<ChallengeInviteState, InvitationEffect>(initialState = ChallengeInviteState()) {

    /**
     * Starts true and is cleared only by loadSuggestions, so on a denied permission it stays true
     * until a later grant completes a load.
     */
    private val loading = MutableStateFlow(true)
    private val contactsDenied = MutableStateFlow(false)
    private val invitesInProgress = MutableStateFlow(false)

    /**
     * The inner combine builds the permission UI, so a change to any of the three flags emits a
     * new state; denied enables the permission request and an in-flight load marks it pending.
     */
    override fun createUiStateFlow() =
        combine(
            loading,
            combine(contactsDenied, invitesInProgress) { denied, inProgress ->
                DranoVioContactPermissionUi(isRequestPermissionEnabled = denied, isPending = inProgress)
            },
        ) { loading, permissionUi ->
            ChallengeInviteState(
                loading = loading,
                permissionUi = permissionUi,
            )
        }

    init {
        viewModelScope.launch(Dispatchers.Default) {
            val permissionState = PermissionChecker.checkPermissionState(
                appContext,
                Manifest.permission.READ_CONTACTS,
            )
            if (permissionState) {
                loadSuggestions(isSync = true)
            } else {
                contactsDenied.value = true
            }
        }
    }

    // Optionally syncs contacts alongside fetching the invitations, then clears the loading flags.
    private suspend fun loadSuggestions(isSync: Boolean) = withContext(Dispatchers.Default) {
        invitesInProgress.value = true

        val jobs = if (isSync) {
            listOf(
                async { contactsManager.syncFriends() },
                async { invitationsManager.fetchInvitations(challengePublicId) },
            )
        } else {
            listOf(
                async { invitationsManager.fetchInvitations(challengePublicId) },
            )
        }

        // Waits for every job; if one throws, awaitAll rethrows and the two flags below keep their
        // values.
        jobs.awaitAll()

        invitesInProgress.value = false
        loading.value = false
    }

    suspend fun resetInvitations() {
        // The challenge id and the stored set are reset before GoBack is sent, so the effect only
        // goes out after the repository is cleared.
        invitationsManager.challengeId = null
        invitationsManager.updateInvitations(emptySet())
        sendEffect(InvitationEffect.GoBack)
    }

    suspend fun reloadContacts(synced: Boolean) {
        loadSuggestions(isSync = synced)
    }

    fun onBack() {
        viewModelScope.launch { resetInvitations() }
    }

    /** A granted contacts permission syncs the contacts and loads the suggestions. */
    fun onPermissionResponse(granted: Boolean) {
        // Set on both outcomes, so a later grant clears the request state; only a grant starts a
        // load, and that load includes a contacts sync.
        contactsDenied.value = !granted
        if (granted) viewModelScope.launch { reloadContacts(synced = true) }
    }

    @AssistedFactory
    interface Factory {
        fun create(challengePublicId: String): ChallengeInviteViewModel
    }
}
