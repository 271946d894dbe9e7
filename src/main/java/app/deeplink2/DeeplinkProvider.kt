/*
 * Tries each configured matcher against an incoming deep link string and publishes the first match
 * on a shared flow, which is also exposed as scope. handleDeeplink is the entry point, and it
 * suspends while emitting. A nested handler class can log uncaught coroutine failures through the
 * app logger.
 */
package app.deeplink2

import app.deeplink.CoroutineScopeProvider
import app.deeplink.DeeplinkMatch
import app.deeplink.DeeplinkMatcher
import app.log.AppLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow

class DeeplinkProvider(private val matchers: Array<DeeplinkMatcher>) :
    CoroutineScopeProvider {

    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the value,
     * and a value emitted while nothing collects is dropped.
     */
    private val deeplinks = MutableSharedFlow<DeeplinkMatch>()
    override val scope: MutableSharedFlow<DeeplinkMatch> = deeplinks

    val coroutineScope = GlobalScope

    // Logs uncaught coroutine failures instead of crashing
    class LoggingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLog.forest.logThrowable(exception)
        }
    }

    val exceptionHandler = LoggingExceptionHandler()

    /**
     * Returns false for a null input or when no matcher matches.
     */
    suspend fun handleDeeplink(deeplinkValue: String?): Boolean {
        if (deeplinkValue != null) {
            // any stops at the first matcher returning non-null, so at most one match is emitted
            // per call; if the second of three matchers matches, the third is never tried.
            val handled = matchers.any {
                val matched = it.match(deeplinkValue)
                if (matched != null) {
                    AppLog.forest.setExplicitTag("AppsFlyerDeeplinkProvider")
                    AppLog.forest.debug("deeplink value handle -> $matched")
                    deeplinks.emit(matched)
                    true
                } else {
                    false
                }
            }
            return handled
        }
        return false
    }
}
