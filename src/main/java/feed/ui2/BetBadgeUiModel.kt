/*
 * Holds a team label and badge kind, empty and NONE by default.
 */
package feed.ui2

import app.challenge3.BadgeKind

data class BetBadgeUiModel(
    val team: String = "",
    val result: BadgeKind = BadgeKind.NONE,

)
