/*
 * Passes a post id from the feed to the view model's post moderation handler.
 */
package app.gamethread

import app.feed4.GameChatViewModel

class PostModerationReference(private val viewModel: GameChatViewModel) : (String) -> Unit {
    override fun invoke(postId: String) {
        viewModel.onPostModerationClick(postId = postId)
    }
}
