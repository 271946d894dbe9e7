package invite

/**
 * Exposes the view model content that a section is built from.
 */
internal interface SectionProvider {

    val content: FriendInviteViewModel.Content
}
