package app.recap

import app.logging.AnalyticsEvent
import recap3.ShowRecapAction

/** Tracks a tap on a recap action; origin says which one. */
class RecapActionEvent(origin: ShowRecapAction) : AnalyticsEvent(
    "tap recap action",
    mapOf("origin" to origin.name)
)
