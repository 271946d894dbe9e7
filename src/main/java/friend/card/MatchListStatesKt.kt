/*
 * Builds the UI state for the profile friends tab. placeholder returns a fixed loading skeleton.
 * buildState turns each FriendProfileTab into a row with the match-count text, the avatar, the top
 * card rarity and the diamonds formatted by formatKiloTruncated, and it sets the request badge
 * count from the pending requests.
 */
package friend.card

import android.content.Context
import friends.FriendProfileTab
import friends.FriendRequest
import com.selmenix.squad.R
import app.ui4.formatKiloTruncated
import app.friends.ui3.FriendTabItemState

fun placeholder(): ProfileFriendTabUiState {
    // The six skeleton rows get publicIds "0" to "5" from their list index, so each loading row
    // has a distinct id.
    val items = List(6) {
        FriendTabItemState(
            metadata = FriendTabItemState.Metadata(publicId = it.toString()),
            isLoading = true,
            avatar = FriendAvatarState(isLoading = true),
        )
    }
    return ProfileFriendTabUiState(
        isLoading = true,
        items = items,
    )
}

fun buildState(
    friendsTabs: List<FriendProfileTab>,
    localization: Context,
    requests: List<FriendRequest>,
): ProfileFriendTabUiState {
    // Card example: cardsRarity [1, 3, 3, 5] drops 5, groups into {1: 1, 3: 2}, and the highest
    // key yields rarity 3 with quantity 2; if no value is in 1..3, the card falls back to
    // FriendAvatarCardState(0).
    val items = friendsTabs.map { tab ->
        FriendTabItemState(
            metadata = FriendTabItemState.Metadata(publicId = tab.publicId),
            name = tab.name,
            description = "${tab.betsCount} ${localization.getString(R.string.common_matchs)}",
            avatar = FriendAvatarState(
                avatarUrl = tab.avatar2d,
                // Highest rarity among 1..3 together with how many cards have it
                card = tab.cardsRarity
                    .filter { it in 1..3 }
                    .groupBy { it }
                    .map { it.key to it.value.size }
                    .maxByOrNull { it.first }
                    ?.let { FriendAvatarCardState(rarity = it.first, quantity = it.second) }
                    ?: FriendAvatarCardState(0),
                diamonds = tab.diamonds.formatKiloTruncated(),
            ),
        )
    }

    // An empty request list gives a null requestCount rather than 0, so a count is passed only
    // when there is at least one request.
    val showRequestBadge = requests.isNotEmpty()

    return ProfileFriendTabUiState(
        items = items,
        requestCount = if (showRequestBadge) {
            requests.size
        } else {
            null
        },
    )
}
