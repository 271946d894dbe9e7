/*
 * Builds a FeedPost domain model by hand and runs it through FeedContentMapper, with
 * OutcomeUiMapper and MentionParser, to check the score card of a drawn game. The game's result
 * and the bet's chosen outcome are both Draw. Neither the home nor the away side should be marked
 * selected.
 */
package app.feed.ui4

import app.challenge3.AuthorInfo
import app.inputs.GameResult
import feed.ui2.BetContent
import feed.ui2.FeedCard
import feed2.FeedAuthorDomain
import feed2.FeedBet
import feed2.FeedCardDomain
import feed2.FeedEvent
import feed2.FeedGame
import feed2.FeedGameTeam
import feed2.FeedItem
import feed2.FeedPost
import feed2.FeedStatsDomain
import feed2.Size2
import odds.OddFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

/** A feed post's card of a settled bet (FeedContentMapper): only the side bet on is selected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OutcomeUiMapperTest {
    @Test
    fun aDrawBetSelectsNeitherTeam() {
        val date = LocalDateTime.of(2026, 12, 14, 20, 0)
        // The game ends 1-1 with result Draw, and the FeedBet's chosen outcome is also Draw.
        val game = FeedGame("g1", date, FeedEvent("e1", "Cup", ""), GameResult.Draw, 1.5, 2.5, 3.0, 1, 1, null,
            FeedBet(10, 30, 20, GameResult.Draw, false), FeedGameTeam("t1", "Lions", "", "#FF0000"), FeedGameTeam("t2", "Bears", "", "#0000FF"))
        val content = FeedItem.Standard("Level", null, FeedCardDomain(game = game, size = Size2.Medium), null, null, AuthorInfo.User, null)
        val post = FeedPost("p1", date, content, FeedAuthorDomain(), FeedStatsDomain(), emptyList(), emptyList(), emptyList(), emptyList(), null, null, null)
        val ctx = RuntimeEnvironment.getApplication()
        // OddFormat.Default is passed to toUiModel. The casts here and below fail the test unless
        // the post becomes a Standard card holding BetContent.Score.
        val card = FeedContentMapper(ctx, OutcomeUiMapper(ctx), MentionParser).toUiModel(post, OddFormat.Default) as FeedCard.Standard
        val score = (card.card as BetContent.Score).score
        // Comparing both flags as one list shows which side was selected when the test fails.
        assertEquals(listOf(false, false), listOf(score.homeTeam.isSelected, score.awayTeam.isSelected))
    }
}
