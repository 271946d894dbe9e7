/*
 * Immutable value holding one device contact's id, name, phone number and optional photo URI.
 */
package app.contacts

data class ContactModel(
    val id: String,
    val name: String,
    val phoneNumber: String,
    val photoUri: String?
)
