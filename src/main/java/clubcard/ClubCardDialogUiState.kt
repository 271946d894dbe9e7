/*
 * Card data for the dialog, plus a flag that adds the upgrade banner.
 */
package clubcard

data class ClubCardDialogUiState(
    val showGetBanner: Boolean = false,
    val card: ClubCardUiState = ClubCardUiState()
)
