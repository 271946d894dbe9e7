/*
 * Models the shapes a contact request can take, from one described user to a count or a bare name.
 */
package app.friends2

/**
 * Sealed, so a when over its states is exhaustive.
 */
sealed class ContactsRequestState {
    /**
     * publicId, avatarUrl and name default to empty strings and the rest to null, so any subset
     * may be given.
     */
    data class Unique(
        val publicId: String = "",
        val avatarUrl: String = "",
        val name: String = "",
        val localName: String? = null,
        val location: String? = null
    ) : ContactsRequestState()

    data class Multiple(
        val requestsCount: Int
    ) : ContactsRequestState()

    data class Pending(val name: String) : ContactsRequestState()

    data class Selected(val name: String) : ContactsRequestState()
}
