/*
 * Asks the screen, through the view model's UI effect channel, to open the votes view for the
 * current post's ID.
 */
package com.selmenix.features.feed.detail

import app.feed.VoteSource

internal class OpenPostLambda(private val viewModel: FeedDetailsViewModel){

    suspend fun invoke(){
        val postId = viewModel.postId
        val source = VoteSource.POST
        viewModel.sendUiEffect(
            FeedDetailAction.OpenVotes(
                targetId = postId,
            )
        )
    }
}
