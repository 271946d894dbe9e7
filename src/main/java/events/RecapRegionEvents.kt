package events

import app.model.card.CardItem
import app.rewards7.EventLookup
import usecases.RecapRegion

/** The user's card that boosts bets on a team, as a recap reads it from its region. */
fun RecapRegion.findEventByTeamId(teamId: String): CardItem? = EventLookup.findEventByTeamId(user, teamId)
