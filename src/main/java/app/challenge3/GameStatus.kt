package app.challenge3

/** A game's or a bet's outcome (Home, Away, Draw, Cancel): the GraphQL GameResult under the name the game models use. */
typealias GameStatus = app.inputs.GameResult
