/*
 * Forwards the public id from an avatar click to the view model's avatar handler.
 */
package app.gamethread

import app.feed4.GameChatViewModel

class AvatarClickReference(
    private val viewModel: GameChatViewModel
) : (String) -> Unit {
    override fun invoke(publicId: String) {
        viewModel.onClickAvatar(publicId = publicId)
    }
}
