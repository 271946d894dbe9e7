/*
 * Singleton metadata with no members, used as InviteItemState's default metadata.
 */
package app.friends.ui2

object DefaultItemMetadata : InviteItemState.InviteItemMetadata
