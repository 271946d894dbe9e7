package app.leaderboard.ui

import app.locale.ImageSource

/**
 * UI state model representing a single user displayed on the podium.
 *
 * @property name        Display name of the user.
 * @property avatar      Avatar of the user.
 * @property points      Points total, if any.
 * @property diamonds    Diamond count, if any.
 * @property coins       Coin count, if any.
 * @property rank        Podium position.
 * @property metadata    Additional metadata (public ID).
 * @property badge       Optional badge.
 */
data class UserPodiumUiState(
    val name: String = "",
    val avatar: String = "",
    val points: Int? = null,
    val diamonds: Int? = null,
    val coins: Int? = null,
    val rank: Int = 0,
    val metadata: PodiumMetadata = PodiumMetadata(),
    val badge: ImageSource? = null,
) {
    /**
     * Lightweight metadata for podium entries.
     *
     * @property publicId Public identifier of the user.
     */
    data class PodiumMetadata(
        val publicId: String = "",
    )
}
