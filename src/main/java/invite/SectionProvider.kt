package invite

/**
 * Exposes the factory of the view model that a section is built from.
 */
internal interface SectionProvider {

    fun friendInviteViewModelFactory(): FriendInviteViewModel.FriendInviteViewModelFactory
}
