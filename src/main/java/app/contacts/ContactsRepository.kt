package app.contacts

import android.Manifest
import android.content.Context
import app.friends.InviteSyncRepository
import app.logging.reportThrowable
import app.ui4.PermissionChecker
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Repository that manages reading contacts from the device and synchronizing them with the
 * contacts server. The repository exposes both the local contact list and any server-provided
 * friend suggestions via [StateFlow]s.
 */
class ContactsRepository(
    val appContext: Context,
    val getContacts: ContactsReader,
    val friendsApiClient: InviteSyncRepository
) {
    // Mutable flows storing the latest device contacts and suggested friends.
    val _contacts = MutableStateFlow<List<ContactModel>>(emptyList())
    val contacts = _contacts

    val _suggestions = MutableStateFlow<List<SelmenixContactModel>>(emptyList())
    val suggestions = _suggestions

    /**
     * Synchronizes the device contacts with the server to obtain friend suggestions.
     * The local contact list is updated regardless of the server response.
     */
    suspend fun syncFriends() {
        // Ensure permission is granted before reading contacts.
        val isReadContactsAllowed = PermissionChecker.hasPermission(appContext, Manifest.permission.READ_CONTACTS)
        // Without permission both flows keep their previous values and the failure is only
        // reported.
        if (!isReadContactsAllowed) {
            ContactsException().reportThrowable()
            return
        }

        // Load local contacts and update the flow.
        val contactsList = getContacts.readContacts()
        // Contacts are published before the server call, so collectors see them even if the batch
        // fails.
        _contacts.emit(contactsList)

        // Exchange phone numbers with the server to obtain suggested friends. If the request
        // fails, fall back to an empty list rather than leaving the previous state.
        val phoneNumbers = contactsList.map { it.phoneNumber }

        // A failed batch replaces earlier suggestions with an empty list.
        val resultSuggestions = friendsApiClient.processBatch(phoneNumbers)
            .getOrElse {
                ContactsException(it).reportThrowable()
                emptyList()
            }

        // Map the API results into the UI shape.
        val mapped = resultSuggestions.map { item ->
            val info = item.info
            // Matches on the exact string sent, and the first contact wins when several share a
            // number. The name is empty when the returned phone matches no contact.
            val contactName = contactsList
                .firstOrNull { it.phoneNumber == item.phone }
                ?.name
                .orEmpty()

            SelmenixContactModel(
                publicId = info.publicId,
                avatarUrl = info.avatarUrl,
                selmenixName = info.name,
                contactName = contactName,
                phoneNumber = item.phone
            )
        }
        _suggestions.emit(mapped)
    }

    /**
     * Reads device contacts only, without hitting the server. Returns an empty list when the
     * permission is not granted. Friend suggestions may be refreshed later via [syncFriends].
     */
    suspend fun loadContacts(): List<ContactModel> {
        val isReadContactsAllowed = PermissionChecker.hasPermission(appContext, Manifest.permission.READ_CONTACTS)
        // Unlike syncFriends, missing permission is neither reported nor does it clear the flow.
        if (!isReadContactsAllowed) return emptyList()
        val contactsList = getContacts.readContacts()
        _contacts.emit(contactsList)
        return contactsList
    }

}
