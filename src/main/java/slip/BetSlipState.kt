package slip

/** A game's recap card (the bet slip of a played game): the recap page of that game. */
typealias BetSlipState = pages.BetRecapPage

/** One side of a game on the recap card: its label, selected on the side bet on. */
typealias BetOption = gamerecap.TeamBet
