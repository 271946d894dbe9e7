/*
 * Starts ShareCommentLink for the given comment id on the view model's scope with
 * Dispatchers.Default. The work runs off the main thread and is cancelled when the view model is
 * cleared.
 */
package com.selmenix.features.feed.notifications

import androidx.lifecycle.viewModelScope
import feed.notification.ShareCommentLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FeedNotificationsShareClickFunction(private val model: FeedNotificationsViewModel) :
    (String) -> Unit {
    override fun invoke(commentId: String) {
        model.viewModelScope.launch(Dispatchers.Default, block = ShareCommentLink(model, commentId))
    }
}
