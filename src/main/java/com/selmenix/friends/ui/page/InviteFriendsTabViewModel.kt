/*
 * Owns the invite-friends tab state. It starts from placeholder loading rows, then rebuilds the
 * whole list each time the session user or the friends repository state emits. In that list,
 * contact entries come first and the "you may know" recommendations follow. Separately, each
 * launch-state emission reloads contact friends, but only if the contacts permission is granted.
 * Click handlers either emit an InviteFriendsEffect for the dispatcher or launch a coroutine
 * lambda that receives this view model.
 */
package com.selmenix.friends.ui.page

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import account.sync.UserSync
import androidx.lifecycle.viewModelScope
import app.friends.ui3.ContactPermission
import app.launch.LaunchController
import app.privacy.UserShareInviteState
import app.ui4.PermissionChecker
import app.ui4.launchCollection
import androidx.core.content.ContextCompat
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import friends2.FriendsRepository2
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState
import invite.ContactsMapper
import invite.DisableContactPermission
import invite.InviteListItem.FriendItem
import invite.FriendListMapper
import invite.InviteFriendsTabState
import invite.ItemFieldSelector
import invite.MutualFriendsLabel
import invite.RecommendationsMapper
import invite.SubmitInviteLinkCoroutine
import invite.InviteListItem.SectionItem
import invite.ValueSelector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * initialState runs during construction, before init, so getUser and the permission check happen
 * synchronously when the view model is created.
 */
class InviteFriendsTabViewModel(
    private val appContext: Context,
    val friendsManager: FriendsRepository2,
    private val converter: FriendListMapper,
    val userManager: UserSync,
    authManager: LaunchController
) :
    ViewModelBase<InviteFriendsTabState, InviteFriendsEffect>(
        initialUIState = initialState(appContext, userManager)
    ) {
    init {
        // combine waits until both flows have emitted once. After that, every emission from either
        // flow rebuilds all items on Dispatchers.Default.
        userManager.sessionJob
            .combine(friendsManager.combinedState) { user, friendsState ->
                val contactsTabString = appContext.resources
                val recommendations = converter.buildSectionItems(
                    friendsState.fromUserFriends,
                    ValueSelector,
                    MutualFriendsLabel(contactsTabString),
                    contactsTabString.getString(R.string.friends_youMayKnow),
                    RecommendationsMapper
                )
                // Each phone contact is reduced to its info before mapping. Recommendations are
                // appended after contacts, so contacts always appear on top.
                val contactsItems =
                    converter.toInviteItems(
                        friendsState.fromPhoneNumber.map { it.info },
                        contactsTabString.getString(R.string.friends_yourContact),
                        ItemFieldSelector,
                        ContactsMapper
                    ) + recommendations

                // The permission is re-read on every emission. A grant made while the screen is
                // open only shows up after one of the two flows emits again.
                val hasPermission = PermissionChecker.isGranted(
                    appContext,
                    Manifest.permission.READ_CONTACTS
                )
                updateUiState {
                    copy(
                        items = contactsItems,
                        contactPermission = if (hasPermission) ContactPermission.Enable else ContactPermission.Disabled,
                        enterPhoneVisible = hasPermission && user.phone.isNullOrEmpty()
                    )
                }
            }
            .launchCollection(viewModelScope, Dispatchers.Default)

        viewModelScope.launch(Dispatchers.Default) {
            // Emissions that arrive while the permission is denied are skipped and never retried,
            // so contact friends load only on a later emission after the grant.
            authManager.launchState.collect {
                // Contact friends are only loaded once the contacts permission is granted
                if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) return@collect
                friendsManager.loadContactFriends()
            }
        }
    }

    fun onShareClick() {
        viewModelScope.launch(block = InviteFriendsShareLambda(this))
    }

    fun onEnterPhoneClick() {
        sendUiEffect(InviteFriendsEffect.OpenPhoneNumber)
    }

    fun onCancelInviteConfirm(publicId: String) {
        viewModelScope.launch { SubmitInviteLinkCoroutine(this@InviteFriendsTabViewModel, publicId) }
    }

    fun onFriendEvent(item: InviteItemState.InviteItemMetadata, event: InviteItemEvent) {
        viewModelScope.launch(block = InviteFriendsActionLambda(item, event, this))
    }

    fun onProfileClick(item: InviteItemState.InviteItemMetadata) {
        viewModelScope.launch(block = InviteFriendsShowProfileLambda(item, this))
    }

    fun onEnableContactClick() {
        sendUiEffect(InviteFriendsEffect.DisplayPermissionPopup)
    }

    fun onCancelContactClick() {
        // The contact permission is marked disabled in state synchronously, before the close
        // lambda's coroutine starts.
        updateUiState { DisableContactPermission(this) }
        viewModelScope.launch(block = InviteFriendsCloseLambda(this))
    }
}

/**
 * Placeholder items: one loading SectionItem, then 10 FriendItems where indices 0 to 8 are
 * loading and index 9 is not.
 */
private fun initialState(
    appContext: Context,
    userManager: UserSync
): InviteFriendsTabState {

    // The user is read once here, so the share button's publicId and avatar reflect the user at
    // construction time. A missing avatar becomes an empty string.
    val user = userManager.getUser()

    val hasPermission = PermissionChecker.isGranted(
        context = appContext,
        permission = Manifest.permission.READ_CONTACTS
    )
    //początkowy stan
    return InviteFriendsTabState(
        contactPermission = if (hasPermission) ContactPermission.Enable else ContactPermission.Disabled,
        shareButton = UserShareInviteState(
            publicId = user.publicId,
            avatarUrl = user.avatar2d.orEmpty()
        ),
        enterPhoneVisible = hasPermission && user.phone.isNullOrEmpty(),
        items = listOf(SectionItem(isLoading = true)) + List(10) { i ->
            FriendItem(isLoading = i != 9)
        }
    )
}
