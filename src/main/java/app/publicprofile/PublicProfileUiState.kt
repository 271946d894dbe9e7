/*
 * Immutable UI snapshot for the public profile screen, whose defaults mean no user loaded, no
 * cards and no dialogs shown.
 */
package app.publicprofile

import app.user.PublicUser
import clubcard.ClubCardDialogUiState

public data class PublicProfileUiState(
  val publicUser: PublicUser? = null,
  val showCardsTab: Boolean = false,
  val cardsNumber: Int = 0,
  val openDialog: Boolean = false,
  val showClubCardDialog: Boolean = false,
  val clubCardDialog: ClubCardDialogUiState = ClubCardDialogUiState(),
)
