/*
 * Builds the list state for a screen of pending friend items and handles clicks on that list. The
 * state starts as a loading placeholder. The init block then keeps the list rebuilt from pending
 * challenges merged with device contacts. The two handlers turn item clicks into accept or reject
 * calls, or into UI effects.
 */
package com.selmenix.friends.ui.page.request

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import app.contacts.ContactsRepository
import app.ui4.launchCollection
import app.friends.getOriginProfileSubtitle
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState
import invite.FriendItemMetadata
import kotlinx.coroutines.launch
import friends2.FriendsRepository
import friends2.FriendsRepository2
import invite.FriendItemMapper
import invite.FriendListMapper
import invite.InviteListItem
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.Dispatchers
import app.friends.ui.ProfileEvent
import app.friends.ui.ReceiveRequestFriendsState

class ReceiveRequestFriendsViewModel(
    private val appContext: Context,
    private val friendsManager: FriendsRepository2,
    friendReceiveRequestManager: FriendsRepository,
    private val converter: FriendListMapper,
    localContactManager: ContactsRepository,
) : ViewModelBase<ReceiveRequestFriendsState, ProfileEvent>(
    ReceiveRequestFriendsState(
        buildList {
            add(InviteListItem.SectionItem(isLoading = true))
            repeat(10) {
                // Every placeholder row except the last one (index 9) gets a divider, so the ten
                // rows end without a trailing line.
                add(InviteListItem.FriendItem(withDivider = it != 9))
            }
        }
    )
) {
    init {
        // combine emits only after both flows have emitted at least once, and then again whenever
        // either of them emits. This means a contact change alone also rebuilds the section.
        combine(
            friendReceiveRequestManager.pendingChallenges,
            localContactManager.contacts,
        ) { challenges, contacts ->
            val sectionTitle = appContext.getString(R.string.friends_requests_title)
            // Each challenge's info gets the name of the first contact with an equal phone number,
            // or null if none matches. The subtitle prefers that same name and falls back to text
            // derived from the challenge origin. Each lookup scans the whole contact list for
            // every challenge.
            val sectionItems = converter.buildSectionItems(
                items = challenges,
                mapper = { challenge ->
                    val contactName =
                        contacts.firstOrNull { it.phoneNumber == challenge.info.phoneNumber }
                    challenge.info.copy(contactName = contactName?.name)
                },
                subtitleProvider = { challenge ->
                    contacts
                        .firstOrNull { it.phoneNumber == challenge.info.phoneNumber }
                        ?.name
                        ?: challenge.origin.getOriginProfileSubtitle(appContext)
                },
                sectionTitle = sectionTitle,
                metadataProvider = FriendItemMapper,
            )
            // The whole item list, placeholders included, is replaced by the freshly built
            // section.
            updateUiState {
                copy(items = sectionItems)
            }
        }.launchCollection(viewModelScope, Dispatchers.Default)
    }

    fun onFriendEvent(item: InviteItemState.InviteItemMetadata, event: InviteItemEvent) {
        // Items that are not FriendItemMetadata are dropped here, before any coroutine is
        // launched.
        val publicId = (item as? FriendItemMetadata)?.publicId ?: return
        viewModelScope.launch {
            when (event) {
                // An accepted request plays the validation animation.
                InviteItemEvent.AcceptRequestClick ->
                    friendsManager.acceptRequest(publicId).onSuccess { sendUiEffect(ProfileEvent.DisplayValidatePopup) }
                // Declining sends no UI effect, whether the rejection succeeds or fails.
                InviteItemEvent.DeclineRequestClick -> friendsManager.rejectRequest(publicId)
                else -> Unit
            }
        }
    }

    fun onProfileClick(item: InviteItemState.InviteItemMetadata) {
        // Items that are not FriendItemMetadata are ignored, so no profile effect is emitted for
        // them.
        val publicId = (item as? FriendItemMetadata)?.publicId ?: return
        sendUiEffect(ProfileEvent.DisplayPublicProfile(publicId))
    }
}
