/*
 * Immutable value holding a contact's identifiers, names, avatar URL and phone number.
 */
package app.contacts

data class SelmenixContactModel(
    val publicId: String,
    val avatarUrl: String,
    val selmenixName: String,
    val contactName: String,
    val phoneNumber: String
)
