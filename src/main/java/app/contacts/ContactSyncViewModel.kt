/*
 * Subscribes to a contacts repository's flow and republishes each emitted list as a StateFlow
 * whose phone numbers are replaced by hashes. The collection starts in init on GlobalScope, so it
 * runs from construction onward and is bound to no lifecycle. Until the first emission is
 * processed, contacts holds an empty list; after that, each emission replaces the whole published
 * list rather than merging into it.
 */
package app.contacts

import account.sync.UserSync
import app.trophy.GetEncryptedPhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import phone.PhoneNumberFormatter
import java.security.MessageDigest

class ContactSyncViewModel(
    localContactManager: ContactsRepository,
    private val userManager: UserSync,
    private val getEncryptedPhoneNumber: GetEncryptedPhoneNumber
) {

    private val _contacts = MutableStateFlow(listOf<ContactModel>())
    val contacts: StateFlow<List<ContactModel>> = _contacts

    init {
        localContactManager.contacts.onEach { contacts ->
            withContext(Dispatchers.IO) {
                // Replace each phone number with a salted SHA-256 hash; contacts whose number cannot be formatted are dropped.
                val hashedContacts = mutableListOf<ContactModel>()
                contacts.forEach { contact ->
                    val formattedNumber = PhoneNumberFormatter.formatPhone(contact.phoneNumber) ?: return@forEach
                    val salt = userManager.getUser().salt
                    // The hash input is the formatted number, an underscore and the salt, encoded
                    // as UTF-8, which is Kotlin's default for toByteArray.
                    val digest = formattedNumber.plus("_$salt").toByteArray()
                        .let { MessageDigest.getInstance("SHA-256").digest(it) }
                    val hash = StringBuilder().apply {
                        // Each byte becomes two lowercase hex digits, so the 32-byte digest yields
                        // a 64-character string; for example, byte 0x0a gives "0a" and byte -1
                        // gives "ff".
                        digest.forEach { byte ->
                            append("%02x".format(byte))
                        }
                    }.toString()
                    // The id, name and photoUri are kept unchanged, and the hash takes the
                    // phoneNumber slot.
                    hashedContacts.add(ContactModel(contact.id, contact.name, hash, contact.photoUri))
                }
                _contacts.value = hashedContacts
            }
        }.launchIn(GlobalScope)
    }
}
