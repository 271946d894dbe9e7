package rz

import app.competition.models.UserModel

/** True when the user holds a ranking in the leaderboard [rankingId], i.e. has joined it. */
fun UserModel.isRegisteredTo(rankingId: String): Boolean = rankings.any { it.rankingId == rankingId }

/** True when the user's diamonds cover [amount]. */
fun UserModel.hasEnoughDiamonds(amount: Int): Boolean = diamonds >= amount
