/*
 * Maps vote stats to the stats-row state and applies vote taps locally. toStatsUiState selects the
 * arrow that matches the user's current actionType. onUpvote and onDownVote return changed copies
 * in which tapping the active arrow clears it and tapping the other arrow moves the vote, so at
 * most one vote from the user is counted.
 */
package app.feed.ui3

import feed.ui2.FeedStatsViewUiState
import feed2.FeedStatsDomain
import feed2.InteractionType

class FeedStatsUiStateConverter {

    fun toStatsUiState(domain: FeedStatsDomain, isEnable: Boolean, isReply: Boolean): FeedStatsViewUiState {
        val isUpArrowSelected = domain.actionType == InteractionType.Up
        val isDownArrowSelected = domain.actionType == InteractionType.Down
        val upArrowCount = domain.upVotesCount
        val downArrowCount = domain.downVotesCount
        val commentCount = domain.commentsCount
        // The comment and share icons are shown only for top-level items, never for replies.
        // isEnable passes straight through.
        return FeedStatsViewUiState(
            topIsSelected = isUpArrowSelected,
            upVoteCount = upArrowCount,
            downVoteCount = downArrowCount,
            bottomIsSelected = isDownArrowSelected,
            commentCount = commentCount,
            isEnable = isEnable,
            commentIconVisible = isReply.not(),
            shareIconVisible = isReply.not(),
        )
    }

    fun onDownVote(domain: FeedStatsDomain): FeedStatsDomain {
        // The result depends on the current vote. With Up, the vote moves: up 3/down 0 becomes up
        // 2/down 1 with Down selected. With Down, the vote clears: down 1 becomes down 0 with no
        // action.
        return when (domain.actionType) {
            InteractionType.Up -> domain.copy(
                upVotesCount = domain.upVotesCount - 1,
                downVotesCount = domain.downVotesCount + 1,
                actionType = InteractionType.Down,
            )
            InteractionType.Down -> domain.copy(
                downVotesCount = domain.downVotesCount - 1,
                actionType = null,
            )
            // A React action counts as no vote here: it is replaced by Down and the down count
            // rises by 1.
            InteractionType.React, null -> domain.copy(
                downVotesCount = domain.downVotesCount + 1,
                actionType = InteractionType.Down,
            )
        }
    }

    /**
     * Mirror of onDownVote for the up vote. From Down it moves the vote: up 1/down 2 becomes up
     * 2/down 1. From Up it clears the vote. From none it adds an up vote.
     */
    fun onUpvote(domain: FeedStatsDomain): FeedStatsDomain {
        return when (domain.actionType) {
            InteractionType.Up -> domain.copy(
                upVotesCount = domain.upVotesCount - 1,
                actionType = null,
            )
            InteractionType.Down -> domain.copy(
                upVotesCount = domain.upVotesCount + 1,
                downVotesCount = domain.downVotesCount - 1,
                actionType = InteractionType.Up,
            )
            InteractionType.React, null -> domain.copy(
                upVotesCount = domain.upVotesCount + 1,
                actionType = InteractionType.Up,
            )
        }
    }

}
