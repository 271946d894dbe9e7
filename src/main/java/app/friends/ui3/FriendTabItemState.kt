/*
 * Immutable UI state for one friend tile. Every field has a default, so FriendTabItemState()
 * builds an empty tile that is not loading.
 */
package app.friends.ui3

import androidx.annotation.Keep
import friend.card.FriendAvatarState

@Keep
data class FriendTabItemState(
    val name: String = "",
    val description: String = "",
    val avatar: FriendAvatarState = FriendAvatarState(),
    val isLoading: Boolean = false,
    val metadata: Metadata = Metadata(),
) {

    @Keep
    data class Metadata(val publicId: String = "")
}
