package bets

/** One side of a game as a recap shows it: the label, highlighted on the side bet on. */
typealias BetValue = gamerecap.TeamBet
