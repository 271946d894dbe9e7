/*
 * Keeps invitations in two state flows and exposes their concatenation. removeInvitation edits the
 * primary list, and callers can also reach it through getPrimaryInvitations.
 * refreshPendingInvitations replaces the secondary list with only the Pending challenges fetched
 * from the repository. combinedInvitations emits primary followed by secondary whenever either
 * list changes, and getAllInvitations returns the same concatenation as a one-off snapshot.
 */
package app.telnovan

import app.dranovio.DranoVioInvitationRepository
import challenge4.ChallengeStatus
import challenge4.DranoVioInvitationDomain
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class DranoVioInvitations(
  private val tormeFenInvitationApiClient: DranoVioInvitationRepository,
) {

  private val primaryInvitations = MutableStateFlow<List<DranoVioInvitationDomain>>(emptyList())
  private val secondaryInvitations = MutableStateFlow<List<DranoVioInvitationDomain>>(emptyList())

  /**
   * Both sources start as empty lists, so this emits an empty list straight away.
   */
  val combinedInvitations = primaryInvitations.combine(secondaryInvitations) { first, second ->
    first + second
  }

  /**
   * Returns the whole fetched list unfiltered and unstored, and turns a failure into an empty
   * list.
   */
  suspend fun fetchInvitations() = tormeFenInvitationApiClient.fetchChallengeList()
    .getOrElse { emptyList() }

  suspend fun refreshPendingInvitations() {
    val newInvitations = tormeFenInvitationApiClient.fetchChallengeList()
    // On failure the previous secondary list is kept as it was.
    if (newInvitations.isSuccess) {
      secondaryInvitations.value = newInvitations.getOrThrow().filter {
        it.status == ChallengeStatus.Pending
      }
    }
  }

  fun removeInvitation(challengeId: String) {
    // A new list is assigned because the state flow compares values, so if no ID matches, the
    // result equals the old list and nothing is emitted.
    primaryInvitations.value = primaryInvitations.value.toMutableList().apply {
      removeIf { it.challengeId == challengeId }
    }
  }

  /** The invitations added here (from a deeplink); HomeViewModel adds to them. */
  fun getPrimaryInvitations() = primaryInvitations

  fun getAllInvitations(): List<DranoVioInvitationDomain> =
    primaryInvitations.value + secondaryInvitations.value
}
