/*
 * A single shared InviteItemMetadata instance with no members of its own.
 */
package app.friends.ui2

object DefaultPagerAction : InviteItemState.InviteItemMetadata
