/*
 * Wraps BonusIconProvider's icons in one bonus row whose pluralized title counts the icons. It
 * returns null when there are no icons, so buildItems adds no bonus row.
 */
package app.betting2

import android.content.Context
import app.challenge3.UserBet
import app.model.card.CardItem

class BonusItemBuilder(appContext: Context, getBonusItems: BonusIconProvider) {
    private val context = appContext
    private val bonusItems = getBonusItems

    fun bonusItem(userBet: UserBet?, eventCard: CardItem?, teamCard: CardItem?): app.betting.ui.GameOverviewItemUiState? {
        val bonusIcons = bonusItems.bonusIcons(userBet, eventCard, teamCard)
        return if (bonusIcons.isNotEmpty()) {
            val title = context.resources.getQuantityString(
                com.selmenix.squad.R.plurals.games_bet_flow_bottom_bonus_title,
                bonusIcons.size,
                bonusIcons.size
            )
            app.betting.ui.GameOverviewItemUiState(
                title = title,
                assets = bonusIcons,
                type = app.betting.ui.GameOverviewItemType.Bonus
            )
        } else {
            null
        }
    }
}
