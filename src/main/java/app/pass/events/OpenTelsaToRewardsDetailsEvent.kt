/*
 * Singleton analytics event for opening super pass reward details, built from its name alone.
 */
package app.pass.events

import app.logging.AnalyticsEvent

object OpenTelsaToRewardsDetailsEvent : AnalyticsEvent("open super pass rewards details")
