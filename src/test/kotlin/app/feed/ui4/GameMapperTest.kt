/*
 * Builds GraphQL fragments for a feed post by hand and checks what GameMapper makes of them.
 * mapMatchDetail maps a whole post: author, stats, user interactions and content. mapGameDetail
 * maps the content alone. Each test chooses which FeedItem comes out by which fields of
 * FeedContentFrag it sets.
 */
package app.feed.ui4

import app.challenge3.AuthorInfo
import app.graphql2.FeedAuthorFragment
import app.graphql2.FeedCardFrag
import app.graphql2.FeedChallengeFrag
import app.graphql2.FeedContentFrag
import app.graphql2.FeedFrag
import app.graphql2.FeedGameLightFrag
import app.graphql2.FeedRankingFrag
import app.graphql2.FeedStatsFragment
import app.graphql2.FeedTeamFrag
import app.graphql2.FeedUserInteractionFrag
import app.graphql2.FeedUserLight
import app.inputs.FeedCategory
import app.inputs.FeedInteractionType
import app.inputs.RewardType
import app.inputs.Size2
import app.match.MatchMapper
import feed2.FeedItem
import feed2.InteractionType
import feed2.RankingType
import h90.h_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDateTime

/** A feed post as FeedRepository hands it to GameMapper: content precedence, reactions and cards. */
class GameMapperTest {
    private val date = LocalDateTime.of(2026, 12, 14, 20, 0)
    /**
     * MatchMapper is GameMapper's only dependency here.
     */
    private val mapper = GameMapper(MatchMapper())
    /**
     * A user author named "Ana", which the first test reads back as the post owner's name.
     */
    private val user = FeedAuthorFragment("FeedUser", null,
        FeedAuthorFragment.OnFeedUser(FeedAuthorFragment.FeedUser("User", FeedUserLight("Ana", null, "p1", null, null, null, false))))
    /**
     * A challenge with most fields null apart from its date, its name "Cup" and two numbers; the
     * second test expects its price to map to null.
     */
    private val challenge = FeedContentFrag.Challenge("Challenge",
        FeedChallengeFrag(null, h_2(date), null, null, "Cup", 0, 12))

    /**
     * Fills only the content slots passed in, so each test decides which of ranking, challenge and
     * card is present.
     */
    private fun content(ranking: FeedContentFrag.Ranking? = null, challenge: FeedContentFrag.Challenge? = null,
                        card: FeedContentFrag.Card? = null) =
        FeedContentFrag("text", null, card, null, ranking, challenge, null, null, FeedCategory.USER)

    /**
     * The stats fragment is (3, 1, 0), and each reaction type is wrapped as one user interaction
     * of the post.
     */
    private fun post(content: FeedContentFrag, reactions: List<FeedInteractionType>) = FeedFrag(
        "p1", date, FeedFrag.Author("FeedUser", user), FeedFrag.Content("FeedContent", content),
        FeedFrag.Stats("FeedStats", FeedStatsFragment(3, 1, 0)), null, null,
        reactions.map { FeedFrag.UserInteraction("FeedUserInteraction", FeedUserInteractionFrag(it)) },
        null, null, null, null
    )

    @Test
    fun rankingWinsOverChallengeAndUnknownReactionsAreDropped() {
        val ranking = FeedContentFrag.Ranking("Ranking", FeedRankingFrag(null, null, null, 50, false, "League", 7, 2,
            emptyList(), RewardType.LeaguePrediction, 30))
        // Ranking and challenge are both set, so the assertions show that the ranking is the one
        // chosen.
        val feedPost = mapper.mapMatchDetail(
            post(content(ranking = ranking, challenge = challenge), listOf(FeedInteractionType.UNKNOWN__, FeedInteractionType.DOWN))
        )
        val item = feedPost.content as FeedItem.Ranking
        assertEquals(RankingType.LeagueRanking, item.type)
        assertEquals(AuthorInfo.User, item.contentType)
        // UNKNOWN__ is dropped, leaving only Down, which also becomes the stats' actionType.
        assertEquals(listOf(InteractionType.Down), feedPost.userInteractions)
        assertEquals(InteractionType.Down, feedPost.stats.actionType)
        assertEquals("Ana", feedPost.owner.name)
    }

    @Test
    fun challengeWithoutPriceAndCardGameWithoutBet() {
        val item = mapper.mapGameDetail(content(challenge = challenge)) as FeedItem.Challenge
        // The challenge fragment carries no price, so the item's price is null.
        assertNull(item.price)
        assertEquals(date, item.startDate)

        // A game fragment with odds and a home team but no bet; the test expects the mapped card
        // to carry no game.
        val game = FeedGameLightFrag("g1", date, null, null, 1.5, 2.5, null, null, null, null, null,
            FeedGameLightFrag.HomeTeam("Team", FeedTeamFrag("t1", "Lions", null, null)), null)
        val card = FeedContentFrag.Card("FeedCard", FeedCardFrag(Size2.Medium, FeedCardFrag.Game("Game", game)))
        val standard = mapper.mapGameDetail(content(card = card)) as FeedItem.Standard
        // The card keeps its size, mapped from the inputs Size2 to feed2.Size2, while its game is
        // null.
        assertNull(standard.card!!.game)
        assertEquals(feed2.Size2.Medium, standard.card!!.size)
    }
}
