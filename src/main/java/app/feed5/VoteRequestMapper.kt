/*
 * Turns a VotesInteraction into a FeedVote, or throws the shared FlowCancelledException instance
 * when the action or author data can't be mapped.
 */
package app.feed5

import api.FlowCancelledException
import app.feed.FeedVote
import app.feed.FeedVoteType
import app.graphql2.VotesInteraction

object VoteRequestMapper {
    @Throws(FlowCancelledException::class)
    fun map(item: VotesInteraction): FeedVote {
        val id = item.id
        // The first two actions are up and down votes; any other value is rejected
        val kind = when (item.action.ordinal) {
            0 -> FeedVoteType.UP
            1 -> FeedVoteType.DOWN
            else -> throw FlowCancelledException.instance
        }
        val date = item.date
        val author = item.author
        val newsAuthor = author.onFeedAuthorNews
        val userAuthor = author.onFeedUser
        // The news author's value is preferred and the user's is the fallback; if both are null,
        // the vote is rejected.
        val name = newsAuthor?.name
            ?: userAuthor?.user?.name
            ?: throw FlowCancelledException.instance
        // The image is resolved apart from the name, so a null news icon falls back to the user's
        // avatar.
        val imageUrl = newsAuthor?.icon
            ?: userAuthor?.user?.avatar2d
            ?: throw FlowCancelledException.instance

        return FeedVote(id, kind, date, imageUrl, name)
    }
}
