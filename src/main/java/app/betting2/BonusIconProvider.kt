/*
 * Collects the icons for every bonus on a bet, in a fixed order: team card by rarity, event card,
 * boost level, blocker level. The list is empty when none apply.
 */
package app.betting2

import app.cards3.cardDrawableRes
import app.challenge3.UserBet
import app.locale.blockerIconMedium
import app.locale.boostIconMedium
import app.model.card.CardItem

object BonusIconProvider {
    fun bonusIcons(userBet: UserBet?, eventCard: CardItem?, teamCard: CardItem?): List<app.betting.ui.ImageSource.Icon> {
        val icons = mutableListOf<Int>()
        if (teamCard != null) {
            icons += cardDrawableRes(teamCard.card.rarity)
        }
        if (eventCard != null) {
            icons += com.selmenix.squad.R.drawable.ic_card_epic_24
        }
        if (userBet?.useBonusLevel != null) {
            icons += userBet.useBonusLevel.boostIconMedium()
        }
        if (userBet?.useBlockerLevel != null) {
            icons += userBet.useBlockerLevel.blockerIconMedium()
        }
        return icons.map { app.betting.ui.ImageSource.Icon(it) }
    }
}
