/*
 * Logs the "open store" event, with the origin always fixed to "tab bar".
 */
package app.events

import app.logging.AnalyticsEvent

class OpenStoreEvent : AnalyticsEvent("open store", mapOf("origin" to "tab bar"))
