/*
 * Pairs an avatar item with its colorizedSelected flag.
 */
package app.feed2

import avatar.model.AvatarItem

data class AvatarItemSelection(val item: AvatarItem, val colorizedSelected: Boolean)
