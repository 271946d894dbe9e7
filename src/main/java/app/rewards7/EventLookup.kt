package app.rewards7

import app.competition.models.UserModel
import app.model.card.CardItem

/** Finds the user's card that boosts a bet: a team card by team id, an event card by event id. */
object EventLookup {
    fun findEventByTeamId(userState: UserModel, teamId: String): CardItem? =
        userState.newCards.filterIsInstance<CardItem.Team>().firstOrNull { it.card.team.id == teamId }

    fun findEventById(user: UserModel, eventId: String): CardItem? =
        user.newCards.filterIsInstance<CardItem.Epic>().firstOrNull { it.eventId == eventId }
}
