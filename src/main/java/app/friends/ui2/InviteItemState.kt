/*
 * Immutable state for one invite row. Every field has a default, so type starts as NotAdded and
 * isLoading as false.
 */
package app.friends.ui2

data class InviteItemState(
    val name: String = "",
    val subtitle: String? = null,
    val shouldShowContactLogo: Boolean = false,
    val type: InvitationType = InvitationType.NotAdded,
    val isLoading: Boolean = false,
    val metadata: InviteItemMetadata = DefaultItemMetadata
) {
    interface InviteItemMetadata
}
