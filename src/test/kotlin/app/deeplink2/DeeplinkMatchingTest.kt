/*
 * Tests how link strings become DeeplinkMatch values. RegexLambdaDeeplinkMatcher hands a single
 * captured group to its lambda, and RegexPredicateDeeplinkMatcher builds a fixed match when its
 * pattern fits. RegexDeeplinkMatcher passes two groups. DeeplinkProvider tries its array of
 * matchers in order on handleDeeplink, emits the first match on its scope flow and returns whether
 * any matched. The matchers are built per test instance and reused by the provider tests.
 */
package app.deeplink2

import app.deeplink.DeeplinkMatch
import app.deeplink.RegexLambdaDeeplinkMatcher
import app.deeplink.RegexPredicateDeeplinkMatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** How a link becomes a match: the regex matchers and the AppsFlyer provider that tries them. */
class DeeplinkMatchingTest {
    /**
     * Wraps one string so equality checks compare the exact captured or fixed value.
     */
    private data class Found(val value: String) : DeeplinkMatch
    private data class Pair2(val first: String, val second: String) : DeeplinkMatch

    private val squad = RegexLambdaDeeplinkMatcher(Regex(".*squad/(.*)")) { Found(it) }
    private val games = RegexPredicateDeeplinkMatcher(Regex(".*games")) { Found("games") }

    @Test
    fun lambdaMatcherHandsOnTheCapturedId() {
        assertEquals(Found("42"), squad.match("sampleapp://destination/squad/42"))
        // the whole link must match, not a part of it
        assertNull(squad.match("sampleapp://destination/squads"))
    }

    @Test
    fun lambdaMatcherRefusesAPatternWithTwoGroups() {
        val twoGroups = RegexLambdaDeeplinkMatcher(Regex(".*post/(.*)/comment/(.*)")) { Found(it) }
        assertNull(twoGroups.match("x://post/1/comment/2"))
    }

    @Test
    fun predicateMatcherNeedsTheWholeLink() {
        assertEquals(Found("games"), games.match("sampleapp://destination/games"))
        // "games/today" ends in "/today", so ".*games" cannot cover the whole link and the matcher
        // returns null.
        assertNull(games.match("sampleapp://destination/games/today"))
    }

    @Test
    fun twoGroupMatcherPassesBothGroupsInOrder() {
        val matcher = RegexDeeplinkMatcher(Regex(".*post/(.*)/comment/(.*)")) { a, b -> Pair2(a, b) }
        // Groups arrive in pattern order: "7" as a and "9" as b.
        assertEquals(Pair2("7", "9"), matcher.match("x://post/7/comment/9"))
        // one group is not enough
        assertNull(RegexDeeplinkMatcher(Regex(".*post/(.*)")) { a, b -> Pair2(a, b) }.match("x://post/7"))
    }

    @Test
    fun providerEmitsOnlyTheFirstMatchAndReportsWhetherAnyMatched() = runBlocking {
        var laterMatcherAsked = false
        // The catch-all ".*" matcher would accept any link, and its flag records whether the
        // provider ever called it.
        val provider = DeeplinkProvider(arrayOf(games, RegexPredicateDeeplinkMatcher(Regex(".*")) { laterMatcherAsked = true; Found("any") }))
        // Starting undispatched on Unconfined makes the collector subscribe to scope before
        // handleDeeplink runs, so the emission is not missed. take(1) ends collection after one
        // item so that await returns.
        val received = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { provider.scope.take(1).toList() }

        assertTrue(provider.handleDeeplink("sampleapp://destination/games"))
        assertEquals(listOf(Found("games")), received.await())
        // games matched first, so the provider stopped and never invoked the second matcher's
        // lambda.
        assertFalse(laterMatcherAsked)

        // A null link yields false.
        assertFalse(provider.handleDeeplink(null))
    }

    @Test
    fun providerReturnsFalseWhenNoMatcherTakesTheLink() = runBlocking {
        val provider = DeeplinkProvider(arrayOf(squad, games))
        // "shop" fits neither pattern: ".*squad/(.*)" needs "squad/", and ".*games" needs the link
        // to end in "games".
        assertFalse(provider.handleDeeplink("sampleapp://destination/shop"))
    }
}
