/*
 * Builds the DranoVio invite list from friends, contact suggestions, phone contacts, current
 * invitations, a search query and a selection. Friends and suggestions are first joined by
 * publicId, and the result is combined with the other four flows into one DranoVioInvitationsUi.
 * That state holds three name-sorted lists or an empty view. Search and contact clicks go to
 * helper coroutines on viewModelScope, and the state flow stays cold until it is collected through
 * createUiStateFlow.
 */
package com.selmenix.featues.dranovio.core.ui.common.invitations

import challenge4.CreateChallengeSelmenixFriend
import challenges2.InvitationsRepository
import app.contacts.ContactsRepository
import friends2.FriendsRepository2
import an.UiEffect
import an.sortByName
import an.toContactItem
import an.toMemberItem
import an.toSelmenixItem
import an.sendInvitationCoroutine
import an.setStateCoroutine
import app.friends.ui2.InviteItemState
import challenge4.SelmenixType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import squad.avatarImageUrl
import app.invitation.model.DranoVioInvitationsUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.lifecycle.BaseViewModel
import app.logging.Analytics

class DranoVioInvitationsViewModel(
    internal val invitationsManager: InvitationsRepository,
    friendsManager: FriendsRepository2,
    internal val contactsManager: ContactsRepository,
    internal val trackingService: Analytics.TrackingEventListener
) : BaseViewModel<DranoVioInvitationsUi, UiEffect>(
    DranoVioInvitationsUi()
) {

    /**
     * Starts as null and is passed to each item mapper, so a new value rebuilds every item.
     */
    internal val selectedIds = MutableStateFlow<String?>(null)
    /**
     * An empty string selects the unfiltered branch below, and any other value filters all three
     * lists.
     */
    internal val searchQuery = MutableStateFlow("")

    /**
     * The outer combine emits only after all five sources have emitted once, then rebuilds the
     * whole screen state whenever any of them changes.
     */
    private val uiState: Flow<DranoVioInvitationsUi> = combine(
        // Splits suggestions into plain contacts and those already matched to a friend
        combine(
            friendsManager.friendsStateFlow,
            contactsManager.suggestions
        ) { friends, suggestions ->
            val suggestedSelmenixUsers = friends.map { u ->
                CreateChallengeSelmenixFriend(
                    publicId = u.publicId,
                    avatarUrl = u.avatar2d.avatarImageUrl(),
                    selmenixName = u.name,
                    contactName = suggestions.find { it.publicId == u.publicId }?.contactName
                )
            }

            // Kept as a set so each suggestion can be checked against the friends' ids.
            val suggestedSelmenixUserPublicIds = suggestedSelmenixUsers
                .map { it.publicId }
                .toSet()

            val nonSuggestedContacts =
                suggestions.filterNot { suggestedSelmenixUserPublicIds.contains(it.publicId) }
            // first holds the suggestions that are not friends, and second holds every friend,
            // whether or not a suggestion matched it.
            Pair(nonSuggestedContacts, suggestedSelmenixUsers)
        },
        contactsManager.contacts,
        invitationsManager.invitationsFlow,
        searchQuery,
        selectedIds
    ) { suggested, contacts, selmenixFriendsIds, query, selection ->
        if (query.isEmpty()) {
            // Here emptiness is checked on the raw lists, while the search branch checks it after
            // filtering.
            if (suggested.first.isEmpty() && suggested.second.isEmpty() && contacts.isEmpty()) {
                DranoVioInvitationsUi(showEmptyView = true)
            } else {
                val filteredSuggestions =
                    ArrayList(suggested.first.map { it.toSelmenixItem(selmenixFriendsIds, selection) }).sortByName()

                val suggestedSelmenixUsersItems =
                    ArrayList(suggested.second.map { it.toContactItem(selmenixFriendsIds, selection) }).sortByName()

                val filteredContacts =
                    ArrayList(contacts.map { it.toMemberItem(selmenixFriendsIds, selection) }).sortByName()

                DranoVioInvitationsUi(
                    selmenixContacts = filteredSuggestions,
                    selmenixFriends = suggestedSelmenixUsersItems,
                    contacts = filteredContacts,
                    showEmptyView = false
                )
            }
        } else {
            // Matching is a case-sensitive substring test, so the query "an" matches "Dana" but
            // not "Anton".
            val filteredSuggestions =
                ArrayList(suggested.first.filter { it.selmenixName.contains(query) || it.contactName.contains(query) }
                    .map { it.toSelmenixItem(selmenixFriendsIds, selection) }).sortByName()

            // A friend with no matching suggestion has a null contactName, so only selmenixName can
            // match.
            val suggestedSelmenixUsersItems =
                ArrayList(suggested.second.filter { it.selmenixName.contains(query) || it.contactName?.contains(query) == true }
                    .map { it.toContactItem(selmenixFriendsIds, selection) }).sortByName()

            // Phone contacts are matched on their name only.
            val filteredContacts =
                ArrayList(contacts.filter { it.name.contains(query) }
                    .map { it.toMemberItem(selmenixFriendsIds, selection) }).sortByName()

            // A search with no hits shows the empty view even when the unfiltered lists have
            // entries.
            if (filteredSuggestions.isEmpty() && suggestedSelmenixUsersItems.isEmpty() && filteredContacts.isEmpty()) {
                DranoVioInvitationsUi(showEmptyView = true)
            } else {
                DranoVioInvitationsUi(
                    selmenixContacts = filteredSuggestions,
                    selmenixFriends = suggestedSelmenixUsersItems,
                    contacts = filteredContacts,
                    showEmptyView = false
                )
            }
        }
    }

    /**
     * combine is cold, so no source is read until this flow is collected.
     */
    override fun createUiStateFlow(): Flow<DranoVioInvitationsUi> = uiState

    /**
     * The query goes to setStateCoroutine instead of being written into searchQuery here.
     */
    fun onSearchUpdated(query: String) {
        viewModelScope.launch { setStateCoroutine(query) }
    }

    /** A Selmenix user is invited or uninvited, a phone contact gets the invite link by SMS (see sendInvitationCoroutine). */
    fun onContactClick(metadata: InviteItemState.InviteItemMetadata, type: SelmenixType) {
        viewModelScope.launch { sendInvitationCoroutine(metadata, type) }
    }
}
