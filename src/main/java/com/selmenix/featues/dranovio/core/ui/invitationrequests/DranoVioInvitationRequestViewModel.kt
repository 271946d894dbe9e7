/*
 * Drives the screen that lists challenge invitations. It tracks which invitations were accepted or
 * declined here and which decline awaits confirmation. Pending invitations are refreshed once when
 * the view model is created. The UI state combines the manager's invitations with the accepted and
 * declined lists and the pending decline id, rebuilding every row's state through the factory. Row
 * clicks resolve the row metadata back to an invitation. A decline click only stores an id that
 * opens a dialog, and confirmClicked clears it before calling declineInvitation.
 */
package com.selmenix.featues.dranovio.core.ui.invitationrequests

import androidx.lifecycle.viewModelScope
import challenge4.ChallengeType
import challenge4.DranoVioInvitationDomain
import app.squads.ui.ChallengeInviteEvent
import app.squads.ui.DranoVioInvitationRequestUi
import app.squads.ui.SquadsException
import invitationstate.DranoVioInvitationRequestUiStateFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.lifecycle.BaseViewModel
import app.ui4.upsert
import app.logging.Analytics
import app.logging.reportThrowable
import app.ui.spanned.orZero
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState
import brivetia.DranoVioItemMetadata
import app.dranovio.DranoVioInvitationRepository
import app.dranovio.DranoVioRepository
import app.telnovan.DranoVioInvitations
import app.telnovan.TormeFenRepository

internal class DranoVioInvitationRequestViewModel(
	private val dranoVioManager: TormeFenRepository,
	private val getDranoVioInvitationState: DranoVioInvitationRequestUiStateFactory,
	private val dranoVioInvitationsManager: DranoVioInvitations,
	private val tormeFenInvitationApiClient: DranoVioInvitationRepository,
	private val dranoVioApiClient: DranoVioRepository,
) : BaseViewModel<DranoVioInvitationRequestUi, ChallengeInviteEvent>(
	DranoVioInvitationRequestUi()
) {

	/**
	 * These lists are updated with upsert matched on challengeId. Accepting removes the id from
	 * the declined list, and declining removes it from the accepted list.
	 */
	private val acceptedInvitations: MutableStateFlow<List<DranoVioInvitationDomain>> = MutableStateFlow(emptyList())
	private val declinedInvitations: MutableStateFlow<List<DranoVioInvitationDomain>> = MutableStateFlow(emptyList())
	/**
	 * Holds the challenge id whose decline awaits confirmation. It is set back to null on dismiss
	 * or confirm.
	 */
	private val inviteQuery: MutableStateFlow<String?> = MutableStateFlow(null)

	init {
		viewModelScope.launch {
			dranoVioInvitationsManager.refreshPendingInvitations()
		}
	}

	suspend fun declineInvitation(invitation: DranoVioInvitationDomain) {
		val challengeId = invitation.challengeId
		// A deeplink invitation (made here, with no sender) is dropped locally; a received one is declined through the API with the sender's id
		when (invitation.type) {
			ChallengeType.Deeplink -> {
				dranoVioInvitationsManager.removeInvitation(challengeId)
				logInvitationDeclined()
			}
			else -> {
				val senderPublicId = invitation.senderPublicId
				// Without a sender id the API call can't be made, so the error is reported and the
				// decline stops with no state change.
				if (senderPublicId == null) {
					reportThrowable(SquadsException("Can't decline invitation because sender public id is null"))
					return
				}
				tormeFenInvitationApiClient.declineInvitation(challengeId, senderPublicId)
					.onSuccess { declined ->
						if (declined != null) {
							onInvitationDeclined(declined)
						}
					}
					.onFailure {
						reportThrowable(SquadsException("Error during decline invitation", it))
					}
			}
		}
	}

	suspend fun acceptInvitation(invitation: DranoVioInvitationDomain) {
		val challengeId = invitation.challengeId
		// Drops any earlier decline of this challenge so the row is never in both lists.
		declinedInvitations.value = declinedInvitations.value.filter { it.challengeId != challengeId }
		Analytics.reportEvent(
			"answer leaderboard invitation",
			mapOf("invitation answer" to "accept", "invitation type" to "private")
		)
		val leaderboardTypeParam = "leaderboard type" to "private"
		// The member count comes from the cached challenges. It falls back to 0 when the challenge
		// isn't cached yet or has no usersCount, which gives "nb members" to 0.
		val nbMembersParam = "nb members" to (dranoVioManager.getCachedChallenges()
			.firstOrNull { it.publicId == challengeId }?.usersCount).orZero()
		Analytics.reportEvent(
			"unlock leaderboard",
			mapOf(leaderboardTypeParam, nbMembersParam)
		)
		acceptedInvitations.value = acceptedInvitations.value.upsert(
			invitation,
			{ invitation },
			{ it.challengeId == invitation.challengeId }
		)
		dranoVioManager.fetchChallenge(invitation.challengeId)
	}

	fun logInvitationDeclined() {
		Analytics.reportEvent(
			"answer leaderboard invitation",
			mapOf("invitation answer" to "decline", "invitation type" to "private")
		)
	}

	/**
	 * Recomputes whenever any of the four flows emits. Each invitation's row state is derived from
	 * the current accepted and declined lists.
	 */
	override fun createUiStateFlow(): Flow<DranoVioInvitationRequestUi> = combine(
		dranoVioInvitationsManager.combinedInvitations,
		acceptedInvitations,
		declinedInvitations,
		inviteQuery,
		transform = { invites, accepted, declined, query ->
			DranoVioInvitationRequestUi(
				invites.map { invitation -> getDranoVioInvitationState(invitation, accepted, declined) },
				query
			)
		}
	)

	suspend fun onInvitationDeclined(invitation: DranoVioInvitationDomain) {
		val challengeId = invitation.challengeId
		acceptedInvitations.value = acceptedInvitations.value.filter { it.challengeId != challengeId }
		logInvitationDeclined()
		declinedInvitations.value = declinedInvitations.value.upsert(
			invitation,
			{ invitation },
			{ it.challengeId == invitation.challengeId }
		)
	}

	/**
	 * Only DranoVioItemMetadata resolves. Other metadata, or an id no longer held by the manager,
	 * gives null, and the callers then ignore the click.
	 */
	private fun findInvitation(metadata: InviteItemState.InviteItemMetadata): DranoVioInvitationDomain? =
		(metadata as? DranoVioItemMetadata)?.let { item ->
			dranoVioInvitationsManager.getAllInvitations().firstOrNull { it.challengeId == item.challengeId }
		}

	/** Accept joins the challenge, the decline icon asks for confirmation, an accepted row opens the challenge. */
	fun onClick(metadata: InviteItemState.InviteItemMetadata, event: InviteItemEvent) {
		val invitation = findInvitation(metadata) ?: return
		when (event) {
			// Accepting takes two steps: fetchInvitation with the sender id must succeed before
			// acceptInvitation updates local state and analytics.
			InviteItemEvent.AcceptRequestClick -> viewModelScope.launch {
				val senderPublicId = invitation.senderPublicId
				if (senderPublicId == null) {
					reportThrowable(SquadsException("Can't accept invitation because sender public id is null"))
					return@launch
				}
				tormeFenInvitationApiClient.fetchInvitation(invitation.challengeId, senderPublicId)
					.onSuccess { acceptInvitation(invitation) }
					.onFailure { reportThrowable(SquadsException("Error during accept invitation", it)) }
			}
			// This only opens the confirmation. The real decline runs later from confirmClicked.
			InviteItemEvent.DeclineRequestClick -> inviteQuery.value = invitation.challengeId
			InviteItemEvent.AcceptedClick -> dispatchUiEffect(ChallengeInviteEvent.GoToDetail(invitation.challengeId))
			else -> Unit
		}
	}

	fun onFullClick(metadata: InviteItemState.InviteItemMetadata) {
		val invitation = findInvitation(metadata) ?: return
		// A full-row tap navigates only for invitations accepted here. Any other row does nothing.
		if (acceptedInvitations.value.any { it.challengeId == invitation.challengeId }) {
			dispatchUiEffect(ChallengeInviteEvent.GoToDetail(invitation.challengeId))
		}
	}

	fun dismissDialog() {
		inviteQuery.value = null
	}

	fun confirmClicked(challengeId: String) {
		// The dialog is closed first, so it closes even when the invitation is no longer found.
		inviteQuery.value = null
		// The invitation is looked up again by id from the manager's current list.
		val invitation = dranoVioInvitationsManager.getAllInvitations().firstOrNull { it.challengeId == challengeId } ?: return
		viewModelScope.launch { declineInvitation(invitation) }
	}
}
