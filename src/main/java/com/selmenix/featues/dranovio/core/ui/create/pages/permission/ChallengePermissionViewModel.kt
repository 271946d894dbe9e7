/*
 * Drives the contacts-permission step of challenge creation. The UI state comes only from
 * permissionState: requesting permission is always enabled, and the pending flag mirrors that
 * flow's boolean. A permission answer launches PermissionRequestLambda in viewModelScope, and
 * sendChallengeInvitations works from the challenge id that createChallengeManager holds once the
 * challenge has been created.
 */
package com.selmenix.featues.dranovio.core.ui.create.pages.permission

import challenges2.CreateChallengeManager
import challenges2.InvitationsRepository
import app.contacts.ContactsRepository
import friends2.FriendsRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.challenge.permission.PermissionRequestLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import app.lifecycle.BaseViewModel
import app.logging.reportThrowable
import app.challenge.permission.MissingPublicIdException
import app.challenge.ui.DranoVioContactPermissionUi

class ChallengePermissionViewModel(
    val createChallengeManager: CreateChallengeManager,
    friendsManager: FriendsRepository,
    internal val contactsManager: ContactsRepository,
    private val invitationsManager: InvitationsRepository
) : BaseViewModel<DranoVioContactPermissionUi, Unit>(
    DranoVioContactPermissionUi()
) {

    /**
     * Starts false, so the first mapped state reports not pending.
     */
    internal val permissionState = MutableStateFlow(false)

    override fun createUiStateFlow(): Flow<DranoVioContactPermissionUi> =
        permissionState.map {
            DranoVioContactPermissionUi(
                isRequestPermissionEnabled = true,
                isPending = it
            )
        }

    // Without a challenge id nothing is sent and the problem is only reported.
    suspend fun sendChallengeInvitations() {
        (createChallengeManager.createdChallengeId?.let { invitationsManager.fetchInvitations(it) }
            ?: reportThrowable(MissingPublicIdException()))
    }

    /** The contacts permission answer: syncs friends when granted, then sends the invitations. */
    fun onPermissionResponse(granted: Boolean) {
        // Runs in viewModelScope, so the work is cancelled if the view model is cleared; both the
        // coroutine scope and this view model are passed to PermissionRequestLambda.
        viewModelScope.launch { PermissionRequestLambda(this, this@ChallengePermissionViewModel, granted) }
    }
}
