package app.feed.ui3

import feed2.FeedStatsDomain
import feed2.InteractionType
import org.junit.Assert.assertEquals
import org.junit.Test

/** A down vote toggles: it moves an up vote over, clears itself, or is added; counts follow. */
class FeedStatsUiStateConverterTest {

    @Test
    fun downVoteMovesClearsOrAdds() {
        val converter = FeedStatsUiStateConverter()

        val moved = converter.onDownVote(FeedStatsDomain(upVotesCount = 3, downVotesCount = 1, actionType = InteractionType.Up))
        assertEquals(FeedStatsDomain(upVotesCount = 2, downVotesCount = 2, actionType = InteractionType.Down), moved)

        val cleared = converter.onDownVote(moved)
        assertEquals(FeedStatsDomain(upVotesCount = 2, downVotesCount = 1, actionType = null), cleared)

        assertEquals(FeedStatsDomain(upVotesCount = 2, downVotesCount = 2, actionType = InteractionType.Down), converter.onDownVote(cleared))
    }
}
