/*
 * Logs the choice made on the all-games advantages sheet, recorded through the choice's value.
 */
package gameplay

import app.logging.AnalyticsEvent

class PassAllGamesAvantagesSheet(sheetChoice: SheetChoice) : AnalyticsEvent(
    "pass all games avantages sheet",
    mapOf(
        "all games avantages sheet choice" to sheetChoice.value,
        "nb games played" to 0,
        "nb games to play" to 0,
    )
)
