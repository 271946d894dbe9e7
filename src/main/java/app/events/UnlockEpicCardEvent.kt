/*
 * Logs an epic card unlock with its card id and integer print number.
 */
package app.events

import app.logging.AnalyticsEvent

class UnlockEpicCardEvent(cardId: String, printNumber: Int) :
    AnalyticsEvent("unlock epic card", mapOf(
            "print number" to printNumber,
            "card id" to cardId
    ))
