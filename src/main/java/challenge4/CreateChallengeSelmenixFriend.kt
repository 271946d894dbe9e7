/*
 * Holds one friend's public id, avatar URL and names; the contact name may be null.
 */
package challenge4

data class CreateChallengeSelmenixFriend(
    val publicId: String,
    val avatarUrl: String,
    val selmenixName: String,
    val contactName: String?,
)
