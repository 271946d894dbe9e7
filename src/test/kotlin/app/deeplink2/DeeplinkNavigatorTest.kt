/*
 * Checks DeeplinkNavigator.open on a Robolectric application. A link that the
 * ManualDeeplinkProvider's squad matcher accepts is emitted on the provider's scope flow and
 * starts no activity. Any other link is started as an ACTION_VIEW intent carrying the link as its
 * data, with FLAG_ACTIVITY_NEW_TASK set.
 */
package app.deeplink2

import android.content.Intent
import app.deeplink.DeeplinkMatch
import app.deeplink.RegexLambdaDeeplinkMatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening a link from inside the app: in-app destinations become matches, other links a VIEW intent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeeplinkNavigatorTest {
    private data class Squad(val id: String) : DeeplinkMatch

    private val app = RuntimeEnvironment.getApplication()
    private val provider = ManualDeeplinkProvider(arrayOf(RegexLambdaDeeplinkMatcher(Regex(".*squad/(.*)")) { Squad(it) }))
    private val navigator = DeeplinkNavigator(app, provider)

    @Test
    fun inAppDestinationIsEmittedAndNoActivityStarts() = runBlocking {
        // The collector subscribes before open is called, so the emitted Squad is received;
        // first() completes after one value.
        val received = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { provider.scope.first() }
        DeeplinkNavigator.open(navigator, "sampleapp://destination/squad/12")
        // withTimeout fails the test after 5 seconds instead of hanging if nothing is emitted.
        assertEquals(Squad("12"), withTimeout(5_000) { received.await() })
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun otherLinksOpenAViewIntentInANewTask() {
        DeeplinkNavigator.open(navigator, "https://example.org/page")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org/page", intent.dataString)
        // Masking with the flag checks that it is set while ignoring any other flags on the
        // intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
