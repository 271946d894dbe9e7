package pages

/** A page of the daily recap: one game's bet ([BetRecapPage]) or the closing page ([RecapEmptyPage]). */
sealed interface RecapPage

data object RecapEmptyPage : RecapPage
