/*
 * Holds a gift's value and count plus an optional item. Item carries its __typename and one
 * nullable field for each type-specific shape: OnLeaderboard, OnCard and OnAssetAvatar.
 */
package app.graphql2

import app.inputs.GiftValue

data class Gift(
    val value: GiftValue,
    val count: Int,

    val item: Item?
) {
    data class Item(
        val __typename: String,
        val onLeaderboard: OnLeaderboard?,
        val onCard: OnCard?,
        val onAssetAvatar: OnAssetAvatar?,
    )

    data class OnCard(
        val __typename: String,
        val selmenixCard: SelmenixCard,
    )

    data class OnLeaderboard(
        val assetParticipationUrl: String?,
    )

    data class OnAssetAvatar(
        val id: String,
        val url: String,
        val avatarUrl: String,
    )
}
