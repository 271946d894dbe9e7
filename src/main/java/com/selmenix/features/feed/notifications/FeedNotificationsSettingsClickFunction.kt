/*
 * Starts FindCommentState for the tapped comment id on the view model's scope with
 * Dispatchers.Default. The work runs off the main thread and is cancelled when the view model is
 * cleared.
 */
package com.selmenix.features.feed.notifications

import androidx.lifecycle.viewModelScope
import feed.notification.FindCommentState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FeedNotificationsSettingsClickFunction(private val model: FeedNotificationsViewModel) :
    (String) -> Unit {
    override fun invoke(commentId: String) {
        model.viewModelScope.launch(Dispatchers.Default, block = FindCommentState(model, commentId))
    }
}
