package com.selmenix.featues.dranovio.core.ui.common.invitations

import challenge4.CreateChallengeSelmenixFriend
import challenges2.InvitationsRepository
import app.contacts.ContactsRepository
import friends2.FriendsRepository2
import an.UiEffect
import invitationitems.sortByName
import invitationitems.toContactItem
import invitationitems.toMemberItem
import invitationitems.toSelmenixItem
import app.invitation.model.DranoVioInvitationsUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.lifecycle.BaseViewModel
import app.logging.Analytics

class DranoVioInvitationsViewModel(
    private val invitationsManager: InvitationsRepository,
    friendsManager: FriendsRepository2,
    private val contactsManager: ContactsRepository,
    private val trackingService: Analytics.TrackingEventListener
) : BaseViewModel<DranoVioInvitationsUi, UiEffect>(
    DranoVioInvitationsUi()
) {

    /**
     * Holds at most one id and is null when nothing is selected. Every item mapper receives it.
     */
    private val selectedIds = MutableStateFlow<String?>(null)
    /**
     * An empty query shows every list unfiltered. Any other text switches to the filtering branch.
     */
    private val searchQuery = MutableStateFlow("")

    /**
     * Recomputed whenever any of the five sources emits, and only after each of them has emitted
     * once.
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
                    avatar2d = u.avatar2d,
                    selmenixName = u.name,
                    contactName = suggestions.find { it.publicId == u.publicId }?.contactName
                )
            }

            val suggestedSelmenixUserPublicIds = suggestedSelmenixUsers
                .map { it.publicId }
                .toSet()

            // Example: friends A and B with suggestions A and C give contacts [C] and friends [A,
            // B]. A carries its contact name and B has a null one.
            val nonSuggestedContacts =
                suggestions.filterNot { suggestedSelmenixUserPublicIds.contains(it.publicId) }
            Pair(nonSuggestedContacts, suggestedSelmenixUsers)
        },
        contactsManager.contacts,
        invitationsManager.invitationsFlow,
        searchQuery,
        selectedIds
    ) { suggested, contacts, selmenixFriendsIds, query, selection ->
        if (query.isEmpty()) {
            if (suggested.first.isEmpty() && suggested.second.isEmpty() && contacts.isEmpty()) {
                DranoVioInvitationsUi(showEmptyView = true)
            } else {
                val filteredSuggestions =
                    sortByName(suggested.first.map { it.toSelmenixItem(selmenixFriendsIds, selection) })

                val suggestedSelmenixUsersItems =
                    sortByName(suggested.second.map { it.toMemberItem(selmenixFriendsIds, selection) })

                val filteredContacts =
                    sortByName(contacts.map { it.toContactItem(selmenixFriendsIds, selection) })

                DranoVioInvitationsUi(
                    selmenixContacts = filteredSuggestions,
                    selmenixFriends = suggestedSelmenixUsersItems,
                    contacts = filteredContacts,
                    showEmptyView = false
                )
            }
        } else {
            // Matching is a case-sensitive substring search on either name.
            val filteredSuggestions =
                sortByName(suggested.first.filter { it.selmenixName.contains(query) || it.contactName.contains(query) }
                    .map { it.toSelmenixItem(selmenixFriendsIds, selection) })

            // A friend with no matching suggestion has a null contactName, so only selmenixName can
            // match.
            val suggestedSelmenixUsersItems =
                sortByName(suggested.second.filter { it.selmenixName.contains(query) || it.contactName?.contains(query) == true }
                    .map { it.toMemberItem(selmenixFriendsIds, selection) })

            val filteredContacts =
                sortByName(contacts.filter { it.name.contains(query) }
                    .map { it.toContactItem(selmenixFriendsIds, selection) })

            // With a query, the empty view depends on the filtered results, so a query with no
            // hits shows it even when the sources have data.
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

    override fun getUiState(): Flow<DranoVioInvitationsUi> = uiState

}
