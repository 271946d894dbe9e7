/*
 * Feeds each list emitted by the blocked-users flow into the view model as an
 * UpdateBlockedUsersState reducer, replacing the shown list.
 */
package com.selmenix.settings.blockedusers

import chat.model.BlockedUser
import kotlinx.coroutines.flow.FlowCollector

class BlockedUsersCollector(private val viewModel: SettingBlockedUsersViewModel): FlowCollector<List<BlockedUser>> {
    override suspend fun emit(value: List<BlockedUser>) {
        viewModel.updateUiState(UpdateBlockedUsersState(value))
    }

}
