package challenge4

/**
 * Where an invitable item of the private challenge invitations list comes from: the phone's contacts,
 * the user's friends, the global search, or a contact who is also a user.
 */
enum class SelmenixType {
    CONTACT,
    SELMENIX,
    GLOBAL_SEARCH,
    CONTACT_SELMENIX,
}
