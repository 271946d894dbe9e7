/*
 * Sends the id of the group being expanded to the view model's expand handler.
 */
package app.gamethread

import app.feed4.GameChatViewModel

class ExpandClickReference(private val viewModel: GameChatViewModel) : (String) -> Unit {
    override fun invoke(groupId: String) {
        viewModel.onExpandClick(groupId = groupId)
    }
}
