package app.model.card

import app.cards2.toCardInfo
import app.graphql2.CardInfoFragment
import app.ui.spanned.orZero

// level 4 marks an epic card, every other level a team card
fun CardInfoFragment.toCardItem(): CardItem =
    if(level == 4)
            /**
             * Missing serial, event id and description become empty strings, because Epic's fields
             * are non-null and its parcel reader relies on that. A missing bonus becomes 0f.
             */
            CardItem.Epic(
                card = toCardInfo(),
                serialNumber = serial.orEmpty(),
                bonus = bonusCurrentLevel?.toFloat() ?: 0f,
                userLevel = userLevel.orZero(),
                eventId = eventId.orEmpty(),
                description = description.orEmpty(),
                startDate = startDate,
                endDate = endDate,
            )
    else CardItem.Team(
        card = toCardInfo(),
        userQuantity = userQuantity.orZero(),
        userLevel = userLevel.orZero(),
        bonus = bonusCurrentLevel?.toFloat() ?: 0f,
        cardsQuantityNextLevel = cardsQuantityNextLevel.orZero(),
        coinsNextLevel = coinsNextLevel.orZero(),
    )

/** The mapping above as the object the badge, achievement, trophy and leaderboard mappers call. */
object CardMapper {
    fun toCardItem(card: CardInfoFragment): CardItem = card.toCardItem()
}
