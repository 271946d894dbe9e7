/*
 * Screen state with the rows to list and whether the unblock confirmation shows; it defaults to an
 * empty list with the dialog hidden.
 */
package app.blockedusers

data class SettingBlockedUsersUiState(
    val blockedUsers: List<BlockedUserItemUiState> = emptyList(),
    val showConfirmDialog: Boolean = false,
)
