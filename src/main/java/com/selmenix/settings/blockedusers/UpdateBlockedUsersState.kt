/*
 * Builds a reducer that replaces the UI state's blocked-user list with one item per BlockedUser,
 * keeping the other state fields through copy.
 */
package com.selmenix.settings.blockedusers

import app.blockedusers.BlockedUserItemUiState
import app.blockedusers.SettingBlockedUsersUiState
import app.ui4.formatIsoDate
import chat.model.BlockedUser
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.LocalDate

class UpdateBlockedUsersState(private val blockedUsers: List<BlockedUser>): suspend (SettingBlockedUsersUiState) -> SettingBlockedUsersUiState {
    override suspend fun invoke(state: SettingBlockedUsersUiState): SettingBlockedUsersUiState {
        return state.copy(blockedUsers = blockedUsers.map {
            // date is read as nanoseconds after the epoch, since ofEpochSecond gets 0 seconds;
            // 86_400_000_000_000 gives 1970-01-02 in UTC, but the date is taken in the device
            // zone, so it can be a day earlier.
            BlockedUserItemUiState(
                publicId = it.userId,
                blockedDate = LocalDateTime.ofInstant(Instant.ofEpochSecond(0, it.date), ZoneId.systemDefault()).toLocalDate().formatIsoDate(),
                name = it.name
            )
        })
    }
}
