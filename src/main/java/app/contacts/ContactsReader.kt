/*
 * Reads device contacts into ContactModel values through the ContentResolver. readContacts walks
 * the Contacts table and, for each contact marked as having a phone number, calls both companion
 * lookups, each running its own query keyed by the contact id. The lookups take the resolver as a
 * parameter, so they need no instance.
 */
package app.contacts

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import app.ui4.ResultUtils
import phone.PhoneNumberFormatter

class ContactsReader(val appContext: Context) {
    companion object {
        /**
         * Only the first matching Phone row is read, so a contact with several numbers yields just
         * one; the result is an empty string when no row matches or the NUMBER column is absent.
         */
        fun getPhoneNumber(resolver: ContentResolver, contactId: String): String {
            var phoneNumber = ""
            resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                arrayOf(contactId),
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    if (numberIndex >= 0) {
                        val rawNumber = cursor.getString(numberIndex)
                        // When the formatter returns null, the stored number is kept unformatted.
                        phoneNumber = PhoneNumberFormatter.formatPhone(rawNumber) ?: rawNumber
                    }
                }
            }
            return phoneNumber
        }

        /**
         * Queries only the PHOTO_URI column; the result is null when no row matches, the column is
         * absent or no URI is stored.
         */
        fun getPhotoUri(resolver: ContentResolver, contactId: String): String? {
            var photoUri: String? = null
            resolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                arrayOf(ContactsContract.Contacts.PHOTO_URI),
                ContactsContract.Contacts._ID + " = ?",
                arrayOf(contactId),
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val photoUriIndex = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)
                    if (photoUriIndex >= 0) {
                        photoUri = cursor.getString(photoUriIndex)
                    }
                }
            }
            return photoUri
        }
    }

    fun readContacts(): List<ContactModel> {
        val contacts = mutableListOf<ContactModel>()

        // Treat any thrown exception from contact reading as a handled/reported error
        val result = runCatching {
            val resolver = appContext.contentResolver
            val cursor = resolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                null
            )

            // A null cursor skips the loop, so the result is a successful empty list.
            cursor?.use {
                val idIndex = it.getColumnIndex(ContactsContract.Contacts._ID)
                val nameIndex = it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                val hasPhoneIndex = it.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)

                // Every contact kept here costs two further queries, one for the number and one
                // for the photo.
                while (it.moveToNext()) {
                    val id = it.getString(idIndex)
                    val name = it.getString(nameIndex)
                    // A HAS_PHONE_NUMBER value of zero skips the contact, so it never reaches the
                    // list.
                    val hasPhone = it.getInt(hasPhoneIndex) > 0

                    if (hasPhone) {
                        val phoneNumber = getPhoneNumber(resolver, id)
                        val photoUri = getPhotoUri(resolver, id)
                        contacts.add(
                            ContactModel(
                                id = id,
                                name = name,
                                phoneNumber = phoneNumber,
                                photoUri = photoUri
                            )
                        )
                    }
                }
            }

            contacts
        }
        // The failure, if there is one, is passed to ResultUtils.reportFailure before the list is
        // returned.
        ResultUtils.reportFailure(result)
        // On failure, contacts already collected are discarded and an empty list is returned
        // instead.
        return result.getOrDefault(emptyList())
    }

}
