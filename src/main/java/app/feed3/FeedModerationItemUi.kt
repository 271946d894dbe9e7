/*
 * Pairs a moderation button's display data with the menu action it stands for.
 */
package app.feed3

import moderation.ModerationButtonUi
import moderation2.MenuAction

data class FeedModerationItemUi(
    val button: ModerationButtonUi,
    val type: MenuAction
)
