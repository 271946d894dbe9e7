/*
 * Immutable friend record in which every field has a default, so FriendInfo() starts NotAdded,
 * with empty lists and null phone and contact name.
 */
package friends

import app.user.FriendshipStatus

data class FriendInfo(
    val publicId: String = "",
    val name: String = "",
    val avatarUrl: String = "",
    val friendsIds: List<String> = emptyList(),
    val squadIds: List<String> = emptyList(),
    val status: FriendshipStatus = FriendshipStatus.NotAdded,
    val phoneNumber: String? = null,
    val contactName: String? = null
)
