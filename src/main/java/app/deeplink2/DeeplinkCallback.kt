package app.deeplink2

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import kotlinx.coroutines.launch

/**
 * Hands a deep link that AppsFlyer found to the provider's matchers, on the provider's scope; a
 * failure there goes to its logging handler. Links not found, or errors, are ignored.
 */
class DeeplinkCallback(private val provider: DeeplinkProvider) : DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        if (result.status != DeepLinkResult.Status.FOUND) return
        provider.coroutineScope.launch(provider.exceptionHandler) {
            DeeplinkSubscription.DeeplinkResultHandler(provider, result)()
        }
    }
}
