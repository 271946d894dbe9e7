/*
 * Links AppsFlyer deep link results to DeeplinkProvider. invoke registers a DeeplinkCallback built
 * around the provider. DeeplinkResultHandler hands a result's deep link value to the provider and,
 * when that is not handled, retries with the link entry.
 */
package app.deeplink2

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult

class DeeplinkSubscription(private val provider: DeeplinkProvider) {

    class DeeplinkResultHandler(
        private val provider: DeeplinkProvider,
        private val result: DeepLinkResult
    ) {
        suspend operator fun invoke() {
            val deepLinkValue = result.deepLink?.deepLinkValue
            // handleDeeplink also returns false for null, so a missing deepLinkValue reaches the
            // fallback too.
            if (!provider.handleDeeplink(deepLinkValue)) {
                // Fall back to the "link" entry of the deep link data
                val linkValue = runCatching {
                    result.deepLink?.valueOf?.get("link")?.toString()
                }.getOrNull()
                if (linkValue != null) {
                    provider.handleDeeplink(linkValue)
                }
            }
        }
    }

    operator fun invoke() {
        val service = AppsFlyerLib.getInstance()
        service.subscribeForDeepLink(DeeplinkCallback(provider))
    }
}
