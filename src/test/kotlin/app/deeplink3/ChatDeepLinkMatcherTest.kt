/*
 * Checks ChatDeepLinkMatcher.resolve on notification extras. The "screen" value picks the response
 * type, and each type reads its own id key. The result is null when that key is absent or when the
 * screen is not one the matcher handles.
 */
package app.deeplink3

import android.os.Bundle
import deeplink.BrimeTraDeeplinkResponse
import deeplink.RedirectToDranoVioDetailDeeplinkResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A chat push notification's extras, turned into the screen it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatDeepLinkMatcherTest {
    /**
     * Builds a Bundle of string extras from the key-value pairs, in order.
     */
    private fun extras(vararg pairs: Pair<String, String>) = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }

    @Test
    fun eachChatScreenReadsItsOwnIdExtra() {
        val matcher = ChatDeepLinkMatcher()
        assertEquals(BrimeTraDeeplinkResponse("s1"), matcher.resolve(extras("screen" to "squad_chat", "squad_id" to "s1")))
        assertEquals(
            RedirectToDranoVioDetailDeeplinkResponse("c1"),
            matcher.resolve(extras("screen" to "private_challenge_chat", "private_challenge_id" to "c1")),
        )
        // the squad id does not open a challenge chat
        assertNull(matcher.resolve(extras("screen" to "private_challenge_chat", "squad_id" to "s1")))
        // "feed" is not a chat screen, so a present squad_id still gives null.
        assertNull(matcher.resolve(extras("screen" to "feed", "squad_id" to "s1")))
    }
}
