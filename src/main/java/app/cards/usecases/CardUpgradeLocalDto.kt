/*
 * A serializable record of a card upgrade, holding the card id and its update date, with the date
 * handled by TodayDate.
 */
package app.cards.usecases

import account.sync.TodayDate
import org.threeten.bp.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.games.usecases.CardUpgradeLocalDto")
data class CardUpgradeLocalDto(
    val cardId: String,
    @Serializable(TodayDate::class) val updateDate: LocalDate
)
