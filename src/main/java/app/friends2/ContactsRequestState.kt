package app.friends2

/**
 * Sealed, so a when over Unique and Multiple is exhaustive.
 */
sealed class ContactsRequestState {
    data class Unique(
        val publicId: String = "",
        val avatarUrl: String = "",
        val name: String = "",
        val localName: String? = null
    ) : ContactsRequestState()

    data class Multiple(
        val requestsCount: Int
    ) : ContactsRequestState()
}
