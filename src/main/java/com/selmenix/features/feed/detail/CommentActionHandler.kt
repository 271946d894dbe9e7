/*
 * Routes a user target to a comment action or a dismissal. For a comment target, it reads the
 * clearCommentsEnabled setting and launches either ClearCommentsAction or MarkCommentsSeenAction
 * for that comment id, on the detail view model's scope using Dispatchers.Default. A post target
 * sends a Dismiss effect instead, and any other target is ignored.
 */
package com.selmenix.features.feed.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.feed.UserTarget
import app.feed.vote.ClearCommentsAction
import app.feed.vote.MarkCommentsSeenAction

class CommentActionHandler(
    private val target: UserTarget,
    private val viewModel: FeedDetailsViewModel
) {
    operator fun invoke() {
        val t = target

        when (t) {
            is UserTarget.CommentTarget -> {
                // The setting is read on each invocation, so a change takes effect on the next
                // call.
                val viewed = viewModel.settingsProvider.currentSettings().clearCommentsEnabled
                val detailVM = viewModel.detailViewModel
                if (viewed) {
                    detailVM.scope.launch(Dispatchers.Default) {
                        ClearCommentsAction(detailVM, t.commentId).invoke()
                    }
                } else {
                    detailVM.scope.launch(Dispatchers.Default) {
                        MarkCommentsSeenAction(detailVM, t.commentId).invoke()
                    }
                }
            }
            is UserTarget.PostTarget -> {
                viewModel.sendUiEffect(FeedDetailAction.Dismiss)
            }
            else -> {}
        }
    }
}
