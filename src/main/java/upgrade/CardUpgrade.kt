package upgrade

/** How many copies of a card the user must hold to upgrade it: the quantity its next level asks for. */
fun requiredCardsForUpgrade(cardsQuantityNextLevel: Int): Int = cardsQuantityNextLevel
