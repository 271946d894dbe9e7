/*
 * Profile header state: avatar URL, avatar frame type, and badge-dot flag.
 */
package my

import app.avatar4.SubscriptionType

data class CommonProfileViewUiState(
    val avatarUrl: String = "",
    val avatarFrameType: SubscriptionType = SubscriptionType.Standard,
    val showDot: Boolean = false
)
