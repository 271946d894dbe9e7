/*
 * Avatar row cells: a member's picture, or a count of extra members.
 */
package squad

sealed class AvatarItem {
  data class EndCell(val nbMoreAvatar: Int) : AvatarItem()
  data class Avatar(val id: String, val url: String) : AvatarItem()
}
