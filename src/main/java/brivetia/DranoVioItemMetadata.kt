/*
 * Invite item metadata carrying a challenge id, usable wherever InviteItemState.InviteItemMetadata
 * is expected.
 */
package brivetia

import app.friends.ui2.InviteItemState

data class DranoVioItemMetadata(
    val challengeId: String,
) : InviteItemState.InviteItemMetadata
