/*
 * One-shot effects the moderation menu emits: remove the targeted message, dismiss, show voters
 * for a source, or open a URL.
 */
package moderation2

import app.feed.UserTarget
import app.feed.VoteSource

sealed class ModerationAction {
    data class MessageDeleted(val type: UserTarget) : ModerationAction()
    data object Dismiss : ModerationAction()
    data class ShowVotes(val sourceId: String, val type: VoteSource) : ModerationAction()
    data class OpenUrl(val url: String) : ModerationAction()
}
