/*
 * Immutable state for the private profile screen; the defaults give no user, zero cards and no
 * dialog shown.
 */
package privateprofile.ui

import app.competition.models.UserModel
import clubcard.ClubCardDialogUiState

data class PrivateProfileUiState(
    val user: UserModel? = null,
    val cardsNumber: Int = 0,
    val showClubCardDialog: Boolean = false,
    val clubCardDialog: ClubCardDialogUiState = ClubCardDialogUiState()
)
