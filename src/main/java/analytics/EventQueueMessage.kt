/*
 * Pairs an analytics event with whether the app was in the foreground.
 */
package analytics

import events.Event

data class EventQueueMessage(val event: Event, val inForeground: Boolean)
