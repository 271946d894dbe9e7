/*
 * Copies install-attribution results from the AppsFlyer conversion callback into Analytics user
 * properties and, on a first launch, into one event. onConversionDataSuccess fills a local
 * properties map next to each setProperties call, so the event carries the same values. The other
 * three callbacks do nothing.
 */
package app.ui.glue

import com.appsflyer.AppsFlyerConversionListener
import app.logging.Analytics

class AttributionListener : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        val properties = mutableMapOf<String, String>()
        conversionData?.let {
            // A null map, or an af_status that is missing or not a String, skips everything below,
            // including the event.
            val status = conversionData["af_status"] as? String
            status?.let {
                Analytics.setProperties(mapOf("Install Status" to status))
                // Only the exact string "Non-organic" counts as paid; any other status value is
                // recorded as "Organic".
                if (status == "Non-organic") {
                    properties["status"] = "Non-organic"
                    val mediaSource = conversionData["media_source"] as? String
                    mediaSource?.let {
                        properties["media_source"] = mediaSource
                        Analytics.setProperties(mapOf("Install Media Source" to mediaSource))

                        // Campaign and ad set are read only when media_source is a String, so
                        // without it the event holds just the status.
                        val campaign = conversionData["campaign"] as? String
                        campaign?.let {
                            properties["campaign"] = campaign
                            Analytics.setProperties(mapOf("Install Campaign" to campaign))
                        }

                        val adset = conversionData["adset"] as? String
                        adset?.let {
                            properties["ad set"] = adset
                            Analytics.setProperties(mapOf("Install Ad Set" to adset))
                        }
                    }
                } else {
                    properties["status"] = "Organic"
                    println("This is an organic install.")
                }

                // The event fires only when is_first_launch is a Boolean true; e.g. {af_status
                // "Organic", is_first_launch true} logs {status: Organic}.
                val isFirstLaunch = conversionData["is_first_launch"] as? Boolean
                isFirstLaunch?.let { firstLaunch ->
                    println("First Launch")
                    if (firstLaunch) {
                        Analytics.logEvent("receive conversion data", properties)
                    }
                }
            }
        }
    }

    override fun onConversionDataFail(errorMessage: String) {}

    override fun onAppOpenAttribution(conversionData: MutableMap<String, String>) {}

    override fun onAttributionFailure(errorMessage: String) {}

}
