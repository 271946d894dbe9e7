/*
 * Forwards a down-vote on a feed item, along with its optional event id, to the view model.
 */
package app.gamethread

import app.feed4.GameChatViewModel

class DownVoteReference(
    private val viewModel: GameChatViewModel
) : (String, String?) -> Unit {
    override fun invoke(feedId: String, eventId: String?) {
        viewModel.onDownVoteClicked(feedId = feedId, eventId = eventId)
    }
}
