/*
 * View model for the friend request sheet with Unit as its state type. createUiStateFlow returns a
 * flow that only ever holds Unit and carries no screen data. The repository, trigger and tracking
 * listener are exposed as public properties.
 */
package com.selmenix.libraries.friends.ui.requestSheet

import app.friends2.RequestSheetAction
import friends2.FriendsRepository2 as FriendsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.lifecycle.BaseViewModel
import app.logging.Analytics
import app.animation.FlowTrigger

class FriendRequestsViewModel(
    val friendsManager: FriendsRepository,
    val validateController: FlowTrigger,
    val trackingService: Analytics.TrackingEventListener,
) : BaseViewModel<Unit, RequestSheetAction>(Unit) {

    private val state: MutableStateFlow<Unit> = MutableStateFlow(Unit)
    override fun createUiStateFlow(): Flow<Unit> = state
}
