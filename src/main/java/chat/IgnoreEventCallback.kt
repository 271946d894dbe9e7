/*
 * Shared do-nothing ChatEvent handler, used as ReactionList's default onClick.
 */
package chat

import app.chat.event.ChatEvent

internal val IgnoreEventCallback: (ChatEvent) -> Unit = {}
