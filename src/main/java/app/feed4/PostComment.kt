package app.feed4

import feed.ui.DownVoteAction

internal suspend fun PostComment(viewModel: GameChatViewModel, postId: String, enterText: String) {
    // DownVoteAction takes the entered text first and the post id second.
    feed.ui.DownVoteAction(enterText, postId)
}
