/*
 * Runs as a suspend block that sets the recap host to Lose. It then loads the groups from
 * GroupsSource with test animation turned off.
 */
package com.selmenix.social.bralano

import common.GroupsSource
import game.GroupsRequest
import game.RecapHost
import game.RecapState
import kotlinx.coroutines.CoroutineScope

class SetLoseStatusCoroutine(private val host: RecapHost) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.setState(RecapState.Lose)
        host.loadGroups(GroupsRequest(groups = GroupsSource.groups, testAnimation = false))
    }
}
